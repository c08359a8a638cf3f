/*
 * Holds the views of one upsell row and takes part in the UpsellView interface, though only
 * setupFonts does any work: it gives quantity, name and price the light typeface. The other view
 * callbacks are empty, so presenter calls that reach a row through them change nothing. The view
 * fields are filled by UpsellViewHolder_ViewBinding, and the image's visibility is switched by
 * UpsellImageListener as Glide loads it.
 */
package com.ixravel.upsell;

import common.Fonts;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import butterknife.BindView;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.MenuItem;

import app.upsell.UpsellPresenterContract;
import app.upsell.UpsellView;

import java.util.ArrayList;
import java.util.HashMap;

public class UpsellViewHolder extends RecyclerView.ViewHolder implements UpsellView {

    public static final int UNSET = 0;

    /**
     * The container and image ids come from the R classes named in these annotations, not from the
     * app's own R; the binding class uses the same ones.
     */
    @BindView(company.tap.gosellapi.R.id.container)
    MaterialCardView container;

    @BindView(R.id.plus)
    FrameLayout plus;

    @BindView (R.id.minus)
    FrameLayout minus;

    @BindView(org.koin.android.R.id.image)
    ImageView image;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.quantity_layout)
    FrameLayout quantityLayout;

    @BindView(R.id.old_price)
    TextView oldPrice;

    @BindView(R.id.total_price)
    TextView price;

    @BindView(R.id.quantity)
    TextView quantity;

    @BindView(R.id.inner_main)
    ConstraintLayout mainInner;

    @BindView(R.id.discount_indicator)
    ImageView discountIndicator;

    public UpsellPresenterContract presenter;

    /**
     * The constructor binds nothing, so every annotated field is null until a binding fills it;
     * calling setupFonts before that throws a NullPointerException.
     */
    public UpsellViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupFonts() {

        quantity.setTypeface(Fonts.getLightTypeface());
        name.setTypeface(Fonts.getLightTypeface());
        price.setTypeface(Fonts.getLightTypeface());
    }

    @Override
    public void setupTranslations() {

    }

    @Override
    public void setPromotionApplied(boolean status) {

    }

    @Override
    public void showPromotionItem(MenuItem promotionItem) {

    }

    @Override
    public void showMenuItems(ArrayList<MenuItem> menuItemArrayList) {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showTotalPrice(double price) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(Object presenter) {
        UpsellPresenterContract upsellPresenter = (UpsellPresenterContract) presenter;
    }

    @Override
    public void logEvent(String event, HashMap<String, String> contentMap, String analyticsScreenName, double value) {

    }
}
