/*
 * ButterKnife-style binder for one country row: the constructor looks up each required child view
 * by id in the row's root view, casts it to the declared widget type and stores it on the holder.
 * unbind() later nulls those fields so the holder stops referencing the views.
 */
package com.ixravel.country;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class CountriesAdapterNew$ViewHolderData_ViewBinding implements Unbinder {
  private CountriesAdapterNew.ViewHolderData target;

  /**
   * The source view must contain all four ids. The lookup and cast helpers receive the field
   * description so that a failure can name the field.
   */
  public CountriesAdapterNew$ViewHolderData_ViewBinding(CountriesAdapterNew.ViewHolderData target,
      View source) {
    this.target = target;

    target.mainContainer = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.mainContainer, source, "field 'mainContainer'"), R.id.mainContainer, "field 'mainContainer'", ConstraintLayout.class);
    target.cardContainer = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.cardContainer, source, "field 'cardContainer'"), R.id.cardContainer, "field 'cardContainer'", MaterialCardView.class);
    target.countryImage = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.countryImage, source, "field 'countryImage'"), R.id.countryImage, "field 'countryImage'", ImageView.class);
    target.countryName = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.countryName, source, "field 'countryName'"), R.id.countryName, "field 'countryName'", TextView.class);
  }

  @Override
  public void unbind() {
    CountriesAdapterNew.ViewHolderData target = this.target;
    // A second unbind() call fails here instead of silently doing nothing, because target was
    // already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainContainer = null;
    target.cardContainer = null;
    target.countryImage = null;
    target.countryName = null;
  }
}
