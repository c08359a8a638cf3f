package com.ixravel.subscription.premade.views;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jasmisbahrain.android.R;

import app.cart.AppSessionStore;
import app.main.menu.DeferredActionRunnable;

/**
 * Confirms that a meal's choice was set: its time (forTime), its address (forAddress) or else its
 * pickup branch. It closes by itself after a moment (DeferredActionRunnable type 5).
 */
public class SetDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public boolean forTime;
    public boolean forAddress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_set, container, false);
        AppSessionStore store = AppSessionStore.getInstance();
        String message = forTime ? store.translateWithDefault("time_set", "Time set")
                : forAddress ? store.translateWithDefault("address_set", "Address set")
                : store.translateWithDefault("branch_set", "Branch set");
        ((TextView) view.findViewById(R.id.set_message)).setText(message);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionRunnable(this, 5), 1500L);
    }
}
