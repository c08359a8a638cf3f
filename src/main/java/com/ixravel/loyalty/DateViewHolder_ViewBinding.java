/*
 * Fills DateViewHolder.tvDate by looking up tv_date under the source view and casting it to
 * TextView. Build this binding with the holder before tvDate is read.
 */
package com.ixravel.loyalty;

import android.view.View;
import android.widget.TextView;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jasmisbahrain.android.R;

public class DateViewHolder_ViewBinding implements Unbinder {
    public DateViewHolder_ViewBinding(DateViewHolder target, View source) {
        target.tvDate = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.tv_date, source, "field 'tvDate'"), R.id.tv_date, "field 'tvDate'", TextView.class);
    }

  /** The views stay with their target; nothing to release here. */
  @Override
  public void unbind() {
  }
}
