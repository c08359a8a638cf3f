/*
 * Bundles several presenter callbacks in one class. As a SingleOnSubscribe it starts either the
 * loyalty-record request or the tier-list request, handing the emitter to ApiResponseCallback. As
 * a Consumer it either records a subscription, reports an error, or turns a Loyalty plus its tier
 * list into the header and tier-progress display. As a ResponseCallback it stores a fetched
 * loyalty record. subscribe and accept branch on the constructor's kind; onSuccess and onError
 * ignore it.
 */
package app.loyalty;

import android.os.Handler;
import android.util.Pair;

import com.ixravel.fulladdress.view.ActionRunnable;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyAttributes;
import com.ixravel.solosdk.api.models.objects.LoyaltyTier;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api2.ApiClient;
import app.cart.AppSessionStore;
import app.cart.SessionStore;
import io.reactivex.rxjava3.disposables.Disposable;
import app.api3.CustomerApi;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import config.ApiConfig;
import app.config.RemoteConfig;

// One class for several callbacks of the presenter; the kind selects which one runs.
public final class LoyaltyLoadCallback implements SingleOnSubscribe, Consumer, app.prefs.ResponseCallback {
    public final int kind;
    public final LoyaltyPresenterImpl presenter;

    public LoyaltyLoadCallback(LoyaltyPresenterImpl loyaltyPresenterImpl, int i) {
        this.kind = i;
        this.presenter = loyaltyPresenterImpl;
    }

    @Override // SingleOnSubscribe
    public final void subscribe(SingleEmitter emitterImpl) {
        int i = this.kind;
        LoyaltyPresenterImpl loyaltyPresenterImpl = this.presenter;
        // Kind 5 fetches the loyalty record (reply kind 1), and any other kind fetches the tier
        // list (reply kind 0). Both pass the emitter along, so the reply completes this Single.
        switch (i) {
            case 5:
                loyaltyPresenterImpl.getClass();
                ApiClient.getAddressClient().fetchById(androidx.compose.ui.platform.h_2.d(), new ApiResponseCallback(1, loyaltyPresenterImpl, emitterImpl));
                return;
            default:
                loyaltyPresenterImpl.getClass();
                ApiClient addressClient = ApiClient.getAddressClient();
                ApiResponseCallback apiResponseCallback = new ApiResponseCallback(0, loyaltyPresenterImpl, emitterImpl);
                // Headers are read from the shared ApiConfig instance on every subscribe, so each
                // request carries the headers current at that moment.
                addressClient.enqueue(((CustomerApi) addressClient.service).getLoyaltyTiers(ApiConfig.instance.getHeaders()), apiResponseCallback);
                return;
        }
    }

    @Override // functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        LoyaltyPresenterImpl loyaltyPresenterImpl = this.presenter;
        switch (i) {
            // Kinds 0 and 2 are doOnSubscribe hooks. Adding the Disposable to the presenter's
            // CompositeDisposable groups it with the presenter's other subscriptions.
            case 0:
                loyaltyPresenterImpl.adapter.add((Disposable) obj);
                return;
            case 1:
                // The cause is ignored; the user always sees the translated generic message.
                Throwable th = (Throwable) obj;
                loyaltyPresenterImpl.getClass();
                String string = AppSessionStore.getInstance().translate("an_error_occurred");
                loyaltyPresenterImpl.view.showErrorMessage(string);
                return;
            case 2:
                loyaltyPresenterImpl.adapter.add((Disposable) obj);
                return;
            case 3:
                Pair pair = (Pair) obj;
                loyaltyPresenterImpl.getClass();
                Loyalty loyalty = (Loyalty) pair.first;
                List list = (List) pair.second;
                // The presenter keeps the full tier list, not the filtered one built below.
                loyaltyPresenterImpl.tiers = list;
                int currentBalance = loyalty.getAttributes().getCurrentBalance();
                // The tier list is filtered against the current balance (tiers not yet passed:
                // the current one first). Index 1 of the result is used below as the next tier.
                List upcomingTiers = new ArrayList();
                for (Object tier : list) {
                    // The comparison is inclusive. With tiers ending at 99, 499 and 999 and a
                    // balance of 150, the first tier is skipped and the list holds the 499 and 999
                    // tiers; a balance of exactly 499 still keeps the 499 tier.
                    if (((Tier) tier).getEndPoint() >= currentBalance) {
                        upcomingTiers.add(tier);
                    }
                }
                // First and last name joined by one space; SessionStore must already hold a
                // customer here.
                String customerName = SessionStore.getInstance().getCustomer().getAttributes().getFirstName() + " " + SessionStore.getInstance().getCustomer().getAttributes().getLastName();
                LoyaltyPresenterView loyaltyPresenterView = loyaltyPresenterImpl.view;
                loyaltyPresenterView.onLoyaltyUpdated(loyalty, customerName);
                RemoteConfig remoteConfig = RemoteConfig.getInstance();
                // Posting to a Handler defers the ActionRunnable to a later pass of the current
                // thread's looper instead of running it inline.
                new Handler().post(new ActionRunnable(4, loyaltyPresenterImpl, remoteConfig));
                // When the balance is past every tier's end, the last tier alone becomes the list.
                // An empty tier list leaves it empty, so tier2 is null.
                if (upcomingTiers.size() <= 0 && list.size() >= 1) {
                    ArrayList arrayList = new ArrayList();
                    upcomingTiers = arrayList;
                    arrayList.add((Tier) list.get(list.size() - 1));
                }
                Tier tier2 = upcomingTiers.size() >= 1 ? (Tier) upcomingTiers.get(0) : null;
                int startPoint;
                // With two or more entries, the second is the target, and startPoint becomes the
                // points still needed: a next tier starting at 500 with a balance of 150 gives
                // 350. With a single entry, that entry is shown with 0 points needed.
                if (upcomingTiers.size() > 1) {
                    tier2 = (Tier) upcomingTiers.get(1);
                    startPoint = tier2.getStartPoint() - loyalty.getAttributes().getCurrentBalance();
                } else {
                    startPoint = 0;
                }
                // The last argument is the target tier's own start point, or 0 when there is no
                // tier.
                loyaltyPresenterView.showTierDetails(tier2, currentBalance, startPoint, tier2 != null ? tier2.getStartPoint() : 0);
                return;
            default:
                // Loading failed: show a default "Classic" loyalty state.
                Throwable th2 = (Throwable) obj;
                loyaltyPresenterImpl.getClass();
                // The fallback record has balance 0 and tier "Classic". The view is told the
                // target is "Silver" at 100 points, so it shows 100 points still needed.
                Loyalty loyalty2 = new Loyalty();
                LoyaltyAttributes loyaltyAttributes = new LoyaltyAttributes();
                LoyaltyTier loyaltyTier = new LoyaltyTier();
                loyaltyTier.setName("Classic");
                loyaltyAttributes.setLoyaltyTier(loyaltyTier);
                loyaltyAttributes.setCurrentBalance(0);
                Tier tier3 = new Tier();
                tier3.setName("Classic");
                tier3.setStartPoint(0);
                Tier tier4 = new Tier();
                tier4.setName("Silver");
                tier4.setStartPoint(100);
                loyaltyAttributes.setLoyaltyTier(loyaltyTier);
                loyaltyAttributes.setCurrentBalance(0);
                loyaltyPresenterImpl.tiers = new ArrayList(Arrays.asList(tier3));
                loyalty2.setAttributes(loyaltyAttributes);
                String name = SessionStore.getInstance().getCustomer().getAttributes().getFirstName() + " " + SessionStore.getInstance().getCustomer().getAttributes().getLastName();
                LoyaltyPresenterView loyaltyPresenterView2 = loyaltyPresenterImpl.view;
                loyaltyPresenterView2.onLoyaltyUpdated(loyalty2, name);
                loyaltyPresenterView2.showTierDetails(tier4, 0, 100, 100);
                return;
        }
    }

    /**
     * As the reply of the separate loyalty request (LoyaltyActivity.onResume, kind 1): the record
     * is kept in the session and the view refreshes what depends on it (the redeem button); its QR
     * data goes to the toolbar's QR code (RedemptionCallback's QR kind).
     */
    @Override
    public final void onSuccess(Object obj) {
        try {
            // The same reply is parsed twice: here for the record under "data", and again by
            // RedemptionCallback for the "qr-data" inside that "data" object.
            org.json.JSONObject data = new org.json.JSONObject(obj.toString()).getJSONObject("data");
            Loyalty loyalty = json.GsonHolder.getGson().fromJson(data.toString(), Loyalty.class);
            SessionStore.getInstance().setLoyalty(loyalty);
            presenter.view.hideProgress();
            new RedemptionCallback(presenter, 1).onSuccess(obj);
        } catch (org.json.JSONException e) {
            // A reply without a "data" object is only printed, with no session update and no QR
            // refresh.
            e.printStackTrace();
        }
    }

    @Override
    public final void onError(Object obj) {
        // Errors are only logged; the view is not told.
        logging.ErrorLogger.log(obj);
    }
}
