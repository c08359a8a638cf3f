/*
 * Recycler row holding a single date text, read through tvDate. It implements LoyaltyPresenterView
 * with empty bodies, so any presenter callback sent to it changes nothing on the row.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Loyalty;
import com.ixravel.solosdk.api.models.objects.LoyaltyPointsPosRedemption;
import com.ixravel.solosdk.api.models.objects.Tier;

import app.loyalty.LoyaltyPresenterView;
import app.loyalty.LoyaltyView;

import java.util.ArrayList;

public class DateViewHolder extends RecyclerView.ViewHolder implements LoyaltyPresenterView {

    /*
     * --------------------------------------------------------------
     * Bind views
     * --------------------------------------------------------------
     */

    @BindView(R.id.tv_date)
    TextView tvDate;

    /*
     * --------------------------------------------------------------
     * Public methods and overrides
     * --------------------------------------------------------------
     */

    public DateViewHolder(View itemView) {
        // tvDate stays null here and is set only when DateViewHolder_ViewBinding is constructed
        // with this holder.
        super(itemView);
    }

    /**
     * Each LoyaltyPresenterView callback below has an empty body, so calls made through the
     * interface have no effect on this row.
     */
    @Override
    public final void showRedemption(LoyaltyPointsPosRedemption loyaltyPointsPosRedemption) {

    }

    @Override
    public final void showMessage(String message) {

    }

    @Override
    public final void showTierDetails(Tier tier, int tierId, int totalPoints, int pointsRequired) {

    }

    @Override
    public final void showPointsHistory(ArrayList history, boolean onBoarding) {

    }

    @Override
    public final void showErrorMessage(String error) {

    }

    @Override
    public final void setPresenter(Object presenter) {

    }

    @Override
    public final void setupTranslations() {

    }

    @Override
    public final void setupFonts() {

    }

    @Override
    public final void onLoyaltyUpdated(Loyalty loyalty, String tierName) {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void hideProgress() {

    }

    /**
     * Unlike the final callbacks above, setCartExpiry and logEvent are not final, so a subclass
     * can give them behaviour.
     */
    @Override
    public void setCartExpiry() {
    }

    @Override
    public void logEvent(String eventName, java.util.HashMap params, String label, double value) {
    }
}
