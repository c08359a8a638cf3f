/*
 * Fills the nine view fields of an AddressViewHolder, one statement per field. For each, it finds
 * the view with the matching id under source and casts it to the field's declared type. The
 * presenter field has no bound view and is left as it is. This constructor must run on a holder
 * before bindAddress, which uses these fields without null checks. unbind has an empty body, so
 * the holder keeps its view references afterwards.
 */
package com.ixravel.order.viewholders;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.apachat.swipereveallayout.core.SwipeLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class AddressViewHolder_ViewBinding implements Unbinder {
  public AddressViewHolder_ViewBinding(AddressViewHolder target, View source) {
    target.card = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.card, source, "field 'card'"), R.id.card, "field 'card'", MaterialCardView.class);
    // This id comes from the same non-app R class as the holder's @BindView annotation on
    // container. The two must keep naming the same id.
    target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(company.tap.gosellapi.R.id.container, source, "field 'container'"), company.tap.gosellapi.R.id.container, "field 'container'", ConstraintLayout.class);
    target.label = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.label, source, "field 'label'"), R.id.label, "field 'label'", TextView.class);
    target.iconLabel = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.icon_label, source, "field 'iconLabel'"), R.id.icon_label, "field 'iconLabel'", ImageView.class);
    target.iconSelected = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.icon_selected, source, "field 'iconSelected'"), R.id.icon_selected, "field 'iconSelected'", ImageView.class);
    target.line = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.line, source, "field 'line'"), R.id.line, "field 'line'", TextView.class);
    target.swipeRevealAddress = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.swipe_reveal_address, source, "field 'swipeRevealAddress'"), R.id.swipe_reveal_address, "field 'swipeRevealAddress'", SwipeLayout.class);
    target.ibDeleteAddress = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.ib_delete_address, source, "field 'ibDeleteAddress'"), R.id.ib_delete_address, "field 'ibDeleteAddress'", ImageButton.class);
    target.bookmark = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.bookmark, source, "field 'bookmark'"), R.id.bookmark, "field 'bookmark'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
  }
}
