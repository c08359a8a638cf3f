/*
 * Supplies RecyclerView with one code box for each entry of items, and each box shows its entry's
 * text. Each bind attaches a new OtpKeyListener and OtpTextWatcher for the position. boundWatchers
 * remembers the watcher on each holder so that a recycled box drops the old one and does not write
 * into another position of otpDigits.
 */
package com.ixravel.verification.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jasmisbahrain.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import views.ViewInflater;

public final class VerifyCodeAdapter extends RecyclerView.Adapter {
    public List items;
    public VerifyCodeDialogFragment fragment;
    /**
     * Keyed by holder, so it keeps at most one watcher for each created holder.
     */
    private final Map<RecyclerView.ViewHolder, OtpTextWatcher> boundWatchers = new HashMap<>();

    /**
     * context is accepted but not stored.
     */
    public VerifyCodeAdapter(android.content.Context context, List items, VerifyCodeDialogFragment fragment) {
        this.items = items;
        this.fragment = fragment;
    }

    @Override 
    public final int getItemCount() {
        return this.items.size();
    }

    @Override 
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VerifyCodeAdapter$ViewHolderData viewHolderData = (VerifyCodeAdapter$ViewHolderData) holder;
        OtpTextWatcher otpTextWatcher = new OtpTextWatcher(i, viewHolderData, this);
        viewHolderData.otp.setOnKeyListener(new OtpKeyListener(i, viewHolderData, this));
        // Replaces any watcher from an earlier bind of this holder. The key listener needs no such
        // step, because setOnKeyListener replaces the previous one.
        OtpTextWatcher previousWatcher = boundWatchers.put(holder, otpTextWatcher);
        if (previousWatcher != null) {
            viewHolderData.otp.removeTextChangedListener(previousWatcher);
        }
        // The box shows its entry of items, so a code filled in from an SMS appears in the boxes.
        viewHolderData.otp.setText((CharSequence) items.get(i));
        viewHolderData.otp.addTextChangedListener(otpTextWatcher);
    }

    @Override 
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates item_otp_view and binds its views into the holder with ButterKnife.
        View view = ViewInflater.inflate(viewGroup, R.layout.item_otp_view, viewGroup, false);
        VerifyCodeAdapter$ViewHolderData viewHolderData = new VerifyCodeAdapter$ViewHolderData(view);
        ButterKnife.bind(viewHolderData, view);
        return viewHolderData;
    }
}
