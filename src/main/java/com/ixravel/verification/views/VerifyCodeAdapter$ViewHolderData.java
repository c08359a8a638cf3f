package com.ixravel.verification.views;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jasmisbahrain.android.R;

/**
 * One digit field of the code dialog's list (VerifyCodeAdapter's rows).
 */
public final class VerifyCodeAdapter$ViewHolderData extends RecyclerView.ViewHolder {
    @BindView(R.id.otp)
    EditText otp;

    public VerifyCodeAdapter$ViewHolderData(View view) {
        super(view);
    }
}
