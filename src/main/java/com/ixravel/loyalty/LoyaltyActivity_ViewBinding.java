/*
 * Fills every view field of LoyaltyActivity from a root view when the binding is built. Each field
 * is looked up by its layout id through ViewBindingUtils.findRequiredView, then converted by
 * castView to the field's declared type. The quoted field description goes with each call, so any
 * message from those helpers can name the field. Assignments follow the order in which the fields
 * are declared in the activity. unbind is empty, so the views stay assigned for the activity's
 * lifetime.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class LoyaltyActivity_ViewBinding implements Unbinder {

  public LoyaltyActivity_ViewBinding(LoyaltyActivity target, View source) {
    target.back = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, source, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
    target.btnHistory = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.btnHistory, source, "field 'btnHistory'"), R.id.btnHistory, "field 'btnHistory'", MaterialButton.class);
    target.btnRedeem = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.btnRedeem, source, "field 'btnRedeem'"), R.id.btnRedeem, "field 'btnRedeem'", MaterialButton.class);
    target.btnLearnMore = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.btnLearnMore, source, "field 'btnLearnMore'"), R.id.btnLearnMore, "field 'btnLearnMore'", TextView.class);
    target.tierCard = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.v_tier_card, source, "field 'tierCard'"), R.id.v_tier_card, "field 'tierCard'", MaterialCardView.class);
    target.card = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.iv_card, source, "field 'card'"), R.id.iv_card, "field 'card'", ImageView.class);
    target.tier = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_tier, source, "field 'tier'"), R.id.tv_tier, "field 'tier'", TextView.class);
    target.cardNumberLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_card_number_label, source, "field 'cardNumberLabel'"), R.id.tv_card_number_label, "field 'cardNumberLabel'", TextView.class);
    target.ivDefaultArt = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.iv_default_art, source, "field 'ivDefaultArt'"), R.id.iv_default_art, "field 'ivDefaultArt'", ImageView.class);
    target.cardNumber = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_card_number, source, "field 'cardNumber'"), R.id.tv_card_number, "field 'cardNumber'", TextView.class);
    target.customerName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_customer_name, source, "field 'customerName'"), R.id.tv_customer_name, "field 'customerName'", TextView.class);
    // The title id comes from the butterknife library's R class, not the app's R, so the layout's
    // title view must carry that id for the lookup to succeed.
    target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
    target.tvPoints = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.points, source, "field 'tvPoints'"), R.id.points, "field 'tvPoints'", TextView.class);
    target.tvPointsLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.points_currency, source, "field 'tvPointsLabel'"), R.id.points_currency, "field 'tvPointsLabel'", TextView.class);
    target.tvTotalPoints = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.total_points, source, "field 'tvTotalPoints'"), R.id.total_points, "field 'tvTotalPoints'", TextView.class);
    // This id is taken from the beldedor SDK's R class, so the amount view in the activity layout
    // must carry that id.
    target.tvSarValue = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(com.beldedor.android.sdk.R.id.amount, source, "field 'tvSarValue'"), com.beldedor.android.sdk.R.id.amount, "field 'tvSarValue'", TextView.class);
    target.tvSarLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.amount_currency, source, "field 'tvSarLabel'"), R.id.amount_currency, "field 'tvSarLabel'", TextView.class);
    target.tvCurrencyEquivalence = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.amount_label, source, "field 'tvCurrencyEquivalence'"), R.id.amount_label, "field 'tvCurrencyEquivalence'", TextView.class);
    target.progressLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.progress_label, source, "field 'progressLabel'"), R.id.progress_label, "field 'progressLabel'", TextView.class);
    // Bound as a ConstraintLayout; setupViews hides it on every resume.
    target.cart = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cart, source, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
    target.progress = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.progress, source, "field 'progress'"), R.id.progress, "field 'progress'", ProgressBar.class);
    target.mainLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.main_layout, source, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'", ConstraintLayout.class);
    // The toolbar QR icon bound here stays as the layout defines it until showMessage makes it
    // visible and gives it a click listener.
    target.qrImageToolbar = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.qr_img_toolbar, source, "field 'qrImageToolbar'"), R.id.qr_img_toolbar, "field 'qrImageToolbar'", ImageView.class);
  }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
