package androidx.navigation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.ixravel.base.BaseActivity;

import app.menuitem.ErrorMessageRunnable;
import config.AppConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A screen's work on its activity, by kind: 9 logs the add-to-cart event (the text is its name) with
 * the link's parameters; errors (3 the bag, 10 the item page, 15 the promotions) close the dialogs and
 * show an alert; messages (4 the bag, 11 the item page, 13 the order type page, 16 the upsell) close
 * the dialogs and show a toast.
 */
public final class d0_2 implements Function1<Object, Unit> {
    public final String message;
    public final int kind;

    public d0_2(String message, int kind) {
        this.message = message;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object activity) {
        BaseActivity baseActivity = (BaseActivity) activity;
        switch (kind) {
            case 9:
                FirebaseAnalytics.getInstance(baseActivity).logEvent(message, AppConstants.savedExtras);
                break;
            case 3:
            case 10:
            case 15:
                baseActivity.runOnUiThread(new ErrorMessageRunnable(baseActivity, message, 0));
                break;
            default:
                baseActivity.runOnUiThread(new ErrorMessageRunnable(baseActivity, message, 1));
        }
        return Unit.INSTANCE;
    }
}
