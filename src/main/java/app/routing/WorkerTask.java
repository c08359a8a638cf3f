package app.routing;

import android.os.Handler;
import android.os.Looper;

import com.ixravel.database.AppDatabase;
import com.ixravel.solosdk.api.models.objects.Campaign;
import com.ixravel.solosdk.api.models.objects.MenuItem;
import com.ixravel.solosdk.api.models.objects.MenuItemAttributes;

import app.cart.AppSessionStore;
import app.checkout.CartPresenter;

/**
 * Run on a worker thread once a promo item is fetched. A campaign's item (PromoResponseCallback)
 * becomes the session's campaign item, then the totals the presenter kept and the campaign are
 * shown; a coupon's item becomes the session's coupon item, then the cart is shown again. Both
 * on the main thread.
 */
public final class WorkerTask implements Runnable {
    public final CartPresenter presenter;
    public final AppDatabase database;
    public final MenuItem item;
    public final MenuItemAttributes attributes;
    public final Object campaign;

    public WorkerTask(CartPresenter presenter, AppDatabase database, MenuItem item, MenuItemAttributes attributes, Object campaign) {
        this.presenter = presenter;
        this.database = database;
        this.item = item;
        this.attributes = attributes;
        this.campaign = campaign;
    }

    @Override
    public void run() {
        if (campaign != null) {
            AppSessionStore.getInstance().setCampaignPromotionMenuItem(item);
            new Handler(Looper.getMainLooper()).post(() -> {
                presenter.updateTotals(true, presenter.orderData, 0.0);
                presenter.view.showPromotion((Campaign) campaign);
            });
            return;
        }
        AppSessionStore.getInstance().setCouponMenuItem(item);
        new Handler(Looper.getMainLooper()).post(() -> presenter.view.refreshCart());
    }
}
