/*
 * Binds SearchMenuViewHolder's view fields by looking up each id in the row view and casting the
 * result to the expected widget class. Every lookup goes through findRequiredView, so the row
 * layout must contain all nine ids. Each call carries the field's name alongside its id and target
 * class.
 */
package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

/**
 * Keeps no reference to the target, and unbind is empty, so the bound fields keep their views
 * after unbinding.
 */
public class SearchMenuViewHolder_ViewBinding implements Unbinder {
  public SearchMenuViewHolder_ViewBinding(SearchMenuViewHolder target, View source) {
    target.itemImage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.image_item, source, "field 'itemImage'"), R.id.image_item, "field 'itemImage'", ImageView.class);
    target.favoriteCard = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.favorite_card, source, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
    target.favoriteContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.favorite_container, source, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
    target.favoriteIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.favorite_icon, source, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    target.itemName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_name, source, "field 'itemName'"), R.id.item_name, "field 'itemName'", AppCompatTextView.class);
    target.addToBag = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.add_to_bag, source, "field 'addToBag'"), R.id.add_to_bag, "field 'addToBag'", AppCompatButton.class);
    target.itemPrice = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_price, source, "field 'itemPrice'"), R.id.item_price, "field 'itemPrice'", AppCompatTextView.class);
    target.itemDescription = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_description, source, "field 'itemDescription'"), R.id.item_description, "field 'itemDescription'", AppCompatTextView.class);
    // The container id comes from an R class in another package rather than the app's own R, so
    // the row layout must use that id for this lookup to succeed.
    target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, source, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
  }
}
