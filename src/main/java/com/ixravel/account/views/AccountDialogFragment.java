package com.ixravel.account.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.jasmisbahrain.android.R;

import app.cart.AppSessionStore;

/**
 * Tells the customer that the account was deleted, before the screen moves on.
 */
public class AccountDialogFragment extends DialogFragment {
    AppCompatTextView properLabel;
    LottieAnimationView animationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_account_deleted, container, false);
        ButterKnife.bind(this, view);
        properLabel.setText(AppSessionStore.getInstance().translateWithDefault("successfully_deleted_account", "Your account was deleted"));
        return view;
    }
}
