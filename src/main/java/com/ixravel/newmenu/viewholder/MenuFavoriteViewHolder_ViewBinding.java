package com.ixravel.newmenu.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

public class MenuFavoriteViewHolder_ViewBinding implements Unbinder {
  public MenuFavoriteViewHolder_ViewBinding(MenuFavoriteViewHolder target, View source) {
    target.loader = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.loader, source, "field 'loader'"), R.id.loader, "field 'loader'", ShimmerFrameLayout.class);
    target.image = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.image_item, source, "field 'image'"), R.id.image_item, "field 'image'", ImageView.class);
    target.name = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_name, source, "field 'name'"), R.id.item_name, "field 'name'", TextView.class);
    target.price = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_price, source, "field 'price'"), R.id.item_price, "field 'price'", TextView.class);
    // The container must be a MaterialCardView, because bindFavorite calls setStrokeWidth on it.
    // Its id comes from company.tap.gosellapi.R, not the app's R.
    target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, source, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", MaterialCardView.class);
    target.menuItemBottomButtons = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.menuItemBottomButtons, source, "field 'menuItemBottomButtons'"), R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'", ConstraintLayout.class);
    target.favoriteCard = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.favorite_card, source, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
    target.favoriteContainer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.favorite_container, source, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
    target.favoriteIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.favorite_icon, source, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
    // The add button's id is read from org.koin.android.R. All other ids use the app's R.
    target.addToCart = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.add, source, "field 'addToCart'"), org.koin.android.R.id.add, "field 'addToCart'", TextView.class);
    target.ivSoldout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ivSoldout, source, "field 'ivSoldout'"), R.id.ivSoldout, "field 'ivSoldout'", ImageView.class);
    target.soldout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.soldout, source, "field 'soldout'"), R.id.soldout, "field 'soldout'", TextView.class);
    target.oldPrice = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.old_price, source, "field 'oldPrice'"), R.id.old_price, "field 'oldPrice'", TextView.class);
  }

  /**
   * Leaves every bound field assigned.
   */
  @Override
  public void unbind() {
  }
}
