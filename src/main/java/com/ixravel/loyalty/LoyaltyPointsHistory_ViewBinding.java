/*
 * ButterKnife-style binder that fills the twelve @BindView fields of LoyaltyPointsHistory from an
 * inflated view tree. Each field is looked up by its id inside view with findRequiredView, then
 * cast to the field's declared type with castView. The same id and a field label go to both calls.
 * The view passed in must contain all twelve ids, since setupViews and the callbacks use these
 * fields without null checks.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import binding.ViewBindingUtils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

public class LoyaltyPointsHistory_ViewBinding implements Unbinder {
    /**
     * Field order here differs from the declaration order in LoyaltyPointsHistory; each assignment
     * stands alone, so the order has no effect.
     */
    public LoyaltyPointsHistory_ViewBinding(LoyaltyPointsHistory loyaltyPointsHistory, View view) {
        // back is a MaterialButton; setupTranslations sets its text and setupViews gives it a
        // click listener.
        loyaltyPointsHistory.back = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.back, view, "field 'back'"), R.id.back, "field 'back'", MaterialButton.class);
        loyaltyPointsHistory.swipeRefreshLayout = (SwipeRefreshLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.swipe_refresh_layout, view, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        loyaltyPointsHistory.recyclerView = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.recycler_view, view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        loyaltyPointsHistory.emptyView = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.empty, view, "field 'emptyView'"), R.id.empty, "field 'emptyView'", ConstraintLayout.class);
        // title is the only id here taken from butterknife.R rather than the app's R class.
        loyaltyPointsHistory.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, view, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        loyaltyPointsHistory.cart = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cart, view, "field 'cart'"), R.id.cart, "field 'cart'", ConstraintLayout.class);
        loyaltyPointsHistory.btnGoToMenu = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.btnGoToMenu, view, "field 'btnGoToMenu'"), R.id.btnGoToMenu, "field 'btnGoToMenu'", MaterialButton.class);
        loyaltyPointsHistory.tvNoPoints = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvNoPoints, view, "field 'tvNoPoints'"), R.id.tvNoPoints, "field 'tvNoPoints'", TextView.class);
        loyaltyPointsHistory.tvNoPointsDescription = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvNoPointsDescription, view, "field 'tvNoPointsDescription'"), R.id.tvNoPointsDescription, "field 'tvNoPointsDescription'", TextView.class);
        loyaltyPointsHistory.sortLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sort_label, view, "field 'sortLabel'"), R.id.sort_label, "field 'sortLabel'", TextView.class);
        // sortCard is cast to MaterialCardView and sortContainer to ConstraintLayout, matching the
        // field types the activity declares.
        loyaltyPointsHistory.sortCard = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sort_card, view, "field 'sortCard'"), R.id.sort_card, "field 'sortCard'", MaterialCardView.class);
        loyaltyPointsHistory.sortContainer = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.sort_container, view, "field 'sortContainer'"), R.id.sort_container, "field 'sortContainer'", ConstraintLayout.class);
    }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
