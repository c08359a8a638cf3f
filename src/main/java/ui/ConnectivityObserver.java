/*
 * Handles each connectivity value from an observed source by updating state kept on the
 * BaseActivity and replacing its connectivity dialog. onChanged first dismisses any connectivity
 * dialog that is already added, then records the new value. On every value after the first, once a
 * disconnection has been seen, it shows a fresh non-cancelable ConnectivityDialogFragment.
 */
package ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.tasks2.DispatchRunnable;
import app.text.ConnectivityDialogFragment;

import com.ixravel.base.BaseActivity;

/**
 * Reacts to network connectivity changes by showing or dismissing the connectivity dialog.
 *
 */
public final class ConnectivityObserver implements Observer {
    /**
     * The activity whose connectivity state is observed.
     */
    public final BaseActivity activity;

    /**
     * Default instance constructor.
     * @param activity Reference to the {@link BaseActivity} instance.
     */
    public ConnectivityObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // A null value is not rejected here. It fails when unboxed further down, inside the try,
        // where the exception is only printed.
        Boolean isConnected = (Boolean) o;
        BaseActivity activity = this.activity;
        try {
            FragmentManager fm = activity.getSupportFragmentManager();
            if (!activity.isFinishing() && !activity.isDestroyed()
                    && activity.isCanProceedFragmentTransaction(fm)
                    && BaseActivity.getNetworkConnectivityDialog(activity) != null
                    && BaseActivity.getNetworkConnectivityDialog(activity).isAdded()) {
                BaseActivity.getNetworkConnectivityDialog(activity).dismissAllowingStateLoss();
            }
            BaseActivity.setNetworkAvailable(activity, isConnected);
            // The first value after an initial load only clears that flag, so no dialog is shown
            // for the starting state.
            if (!BaseActivity.isInitialLoad(activity)) {
                if (!isConnected) {
                    BaseActivity.setDisconnected(activity);
                }
                // Nothing in this method clears the flag set by setDisconnected, so a later
                // reconnect also shows the dialog, with isConnected true in its arguments.
                if (BaseActivity.isDisconnected(activity)) {
                    activity.dismissDialogs();
                    ConnectivityDialogFragment dialogFragment = new ConnectivityDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isConnected", isConnected);
                    dialogFragment.setArguments(bundle);
                    BaseActivity.setNetworkConnectivityDialog(activity, dialogFragment);
                    BaseActivity.getNetworkConnectivityDialog(activity)
                    .setCancelable(false);
                    if (activity.isCanProceedFragmentTransaction(fm)) {
                        BaseActivity.getNetworkConnectivityDialog(activity)
                        .show(fm, null);
                    }
                    if (isConnected) {
                        // Only when connected, a DispatchRunnable built from 15, this observer and
                        // fm is posted to run 5000 ms later on the current thread's looper.
                        new Handler().postDelayed(new DispatchRunnable(15, this, fm), 5000);
                    }
                }
            } else {
                BaseActivity.clearInitialLoad(activity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
