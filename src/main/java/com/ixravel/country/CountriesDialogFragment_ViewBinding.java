/*
 * ButterKnife-style binder for CountriesDialogFragment: the constructor finds the six required
 * views in the inflated dialog layout, casts each to its declared type and assigns it to the
 * fragment's fields. unbind() clears those fields once.
 */
package com.ixravel.country;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class CountriesDialogFragment_ViewBinding implements Unbinder {
  private CountriesDialogFragment target;

  /**
   * Every id must be present in source, or the required-view lookup fails and names the field. The
   * title lookup uses the id from butterknife's R class instead of the app's R class, so that id
   * has to exist in the layout.
   */
  public CountriesDialogFragment_ViewBinding(CountriesDialogFragment target, View source) {
    this.target = target;

    target.card = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card, source, "field 'card'"), R.id.card, "field 'card'", ConstraintLayout.class);
    target.leftLayout = (LinearLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.left_layout, source, "field 'leftLayout'"), R.id.left_layout, "field 'leftLayout'", LinearLayout.class);
    target.leftLabel = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.left_label, source, "field 'leftLabel'"), R.id.left_label, "field 'leftLabel'", TextView.class);
    target.title = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
    target.confirm = (MaterialButton) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.confirm, source, "field 'confirm'"), R.id.confirm, "field 'confirm'", MaterialButton.class);
    target.countries = (RecyclerView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.countries, source, "field 'countries'"), R.id.countries, "field 'countries'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CountriesDialogFragment target = this.target;
    // unbind() may be called only once: the first call nulls target, and any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card = null;
    target.leftLayout = null;
    target.leftLabel = null;
    target.title = null;
    target.confirm = null;
    target.countries = null;
  }
}
