/*
 * Row view holder for one loyalty transaction, holding the views that LoyaltyHistoryAdapter fills.
 * It implements LoyaltyPresenterView, but only setupFonts and setupTranslations do any work. The
 * adapter calls both once in onCreateViewHolder, right after binding and setting context.
 */
package com.ixravel.loyalty;

import common.Fonts;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import translation.Translations;

import butterknife.BindView;
import com.jasmisbahrain.android.R;

import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.Tier;

import java.util.ArrayList;

import app.loyalty.LoyaltyPresenterView;
import app.loyalty.LoyaltyView;

public class LoyaltyPointsViewHolder extends RecyclerView.ViewHolder implements LoyaltyPresenterView {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvSarValue)
    TextView tvSarValue;
    @BindView(R.id.tvPoints)
    TextView tvPoints;
    @BindView(R.id.tvAmountSpentLabel)
    TextView tvAmountSpentLabel;
    /**
     * The field name differs from its layout id, tvExpiry; the adapter hides this view when a
     * transaction has no expiry.
     */
    @BindView(R.id.tvExpiry)
    TextView tvExpiresAt;
    /**
     * Set by the adapter, not the constructor; the points colour lookup reads it, so it must be
     * assigned before any bind.
     */
    public Context context;


    public LoyaltyPointsViewHolder(View view) {
        super(view);
    }

    @Override
    public void setPresenter(Object presenter) {
        LoyaltyView loyaltyPresenter = (LoyaltyView) presenter;
    }

    @Override
    public void showTierDetails(Tier tier, int minPoints, int maxPoints, int appUserPoints) {

    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {
        // Only the amount text gets the light typeface; the other labels keep the layout's font.
        tvSarValue.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public void setupTranslations() {
        // The AMOUNT SPENT caption is the same on every row, so it is translated once here rather
        // than on every bind.
        Translations.translate("amount_spent", "AMOUNT SPENT", tvAmountSpentLabel);
    }

    @Override
    public void showPointsHistory(ArrayList transactions, boolean isNewestToOldest) {

    }

    @Override
    public void showRedemption(LoyaltyPointsPosRedemption pr) {

    }


    @Override
    public void onLoyaltyUpdated(Loyalty loyalty, String message) {

    }


    @Override
    public void showErrorMessage(String message) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
