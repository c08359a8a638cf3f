package app.subscription;

import android.os.Handler;
import android.os.Looper;

import app.main.menu.DeferredActionRunnable;
import ui.BaseView;
import ui.callbacks.ListCallbacks;

/**
 * Presenter of the subscription home: the plans to choose from reach the view a moment after it
 * asks for them (DeferredActionRunnable type 6 hands them to setStores).
 */
public final class SubscriptionHomePresenter implements BaseView {
    public final ListCallbacks view;

    public SubscriptionHomePresenter(ListCallbacks view) {
        this.view = view;
    }

    public void loadPlans() {
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionRunnable(view, 6), 300L);
    }
}
