/*
 * Fills the thirteen view fields of a MenuPopularViewHolder from its inflated item view. Each line
 * finds one id in source with ViewBindingUtils.findRequiredView, passes the result through
 * castView to the field's type, and assigns it. Both calls receive the same id and field label.
 * Nothing here sets context, favoritesEnabled or presenter, which bindItem and the holder's other
 * methods still rely on.
 */
package com.ixravel.newmenu.viewholder;

import binding.ViewBindingUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

public class MenuPopularViewHolder_ViewBinding implements Unbinder {
   /**
    * Must run before bindItem, which dereferences every field assigned here except loader. The
    * assignments are independent lookups, so their order does not matter.
    */
   public MenuPopularViewHolder_ViewBinding(MenuPopularViewHolder target, View source) {
      target.loader = (ShimmerFrameLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.loader, source, "field 'loader'"), R.id.loader, "field 'loader'", ShimmerFrameLayout.class);
      target.image = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.image_item, source, "field 'image'"), R.id.image_item, "field 'image'", ImageView.class);
      target.name = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_name, source, "field 'name'"), R.id.item_name, "field 'name'", TextView.class);
      target.price = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.item_price, source, "field 'price'"), R.id.item_price, "field 'price'", TextView.class);
      // container and addToBag take their ids from other libraries' R classes. These must stay
      // identical to the holder's @BindView annotations, or the lookup targets a different view.
      target.container = (MaterialCardView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, source, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", MaterialCardView.class);
      target.menuItemBottomButtons = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.menuItemBottomButtons, source, "field 'menuItemBottomButtons'"), R.id.menuItemBottomButtons, "field 'menuItemBottomButtons'", ConstraintLayout.class);
      target.addToBag = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(org.koin.android.R.id.add, source, "field 'addToBag'"), org.koin.android.R.id.add, "field 'addToBag'", TextView.class);
      target.favoriteCard = (FrameLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.favorite_card, source, "field 'favoriteCard'"), R.id.favorite_card, "field 'favoriteCard'", FrameLayout.class);
      target.favoriteContainer = (RelativeLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.favorite_container, source, "field 'favoriteContainer'"), R.id.favorite_container, "field 'favoriteContainer'", RelativeLayout.class);
      target.favoriteIcon = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.favorite_icon, source, "field 'favoriteIcon'"), R.id.favorite_icon, "field 'favoriteIcon'", ImageView.class);
      // ivSoldout and soldout are toggled together by the sold-out branch of bindItem, so both ids
      // need to exist in the item layout.
      target.ivSoldout = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ivSoldout, source, "field 'ivSoldout'"), R.id.ivSoldout, "field 'ivSoldout'", ImageView.class);
      target.soldout = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.soldout, source, "field 'soldout'"), R.id.soldout, "field 'soldout'", TextView.class);
      target.oldPrice = (TextView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.old_price, source, "field 'oldPrice'"), R.id.old_price, "field 'oldPrice'", TextView.class);
   }

   /**
    * Empty, so the holder keeps every view reference after unbind is called.
    */
   @Override
   public void unbind() {

   }
}
