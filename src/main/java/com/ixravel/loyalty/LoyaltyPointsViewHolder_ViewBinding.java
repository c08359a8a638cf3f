/*
 * Binds the five view fields of LoyaltyPointsViewHolder by looking each id up inside the row view
 * and casting it to TextView.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import binding.ViewBindingUtils;

import com.jasmisbahrain.android.R;

public class LoyaltyPointsViewHolder_ViewBinding implements Unbinder {
    /**
     * The row layout given here must contain all five ids; the adapter writes to these fields
     * without null checks.
     */
    public LoyaltyPointsViewHolder_ViewBinding(LoyaltyPointsViewHolder loyaltyPointsViewHolder, View view) {
        loyaltyPointsViewHolder.tvDate = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvDate, view, "field 'tvDate'"), R.id.tvDate, "field 'tvDate'", TextView.class);
        loyaltyPointsViewHolder.tvSarValue = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvSarValue, view, "field 'tvSarValue'"), R.id.tvSarValue, "field 'tvSarValue'", TextView.class);
        loyaltyPointsViewHolder.tvPoints = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvPoints, view, "field 'tvPoints'"), R.id.tvPoints, "field 'tvPoints'", TextView.class);
        loyaltyPointsViewHolder.tvAmountSpentLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvAmountSpentLabel, view, "field 'tvAmountSpentLabel'"), R.id.tvAmountSpentLabel, "field 'tvAmountSpentLabel'", TextView.class);
        // The layout id tvExpiry fills the field tvExpiresAt, the one place where id and field
        // name differ.
        loyaltyPointsViewHolder.tvExpiresAt = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tvExpiry, view, "field 'tvExpiresAt'"), R.id.tvExpiry, "field 'tvExpiresAt'", TextView.class);
    }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
