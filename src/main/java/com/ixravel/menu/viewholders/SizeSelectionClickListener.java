/*
 * Click handler for the size cards in a menu item details row. It marks the tapped card by
 * comparing view tags, then passes the tag to the presenter and refreshes the sizes adapter. Every
 * child of sizesContainer needs a non-null tag and a MaterialCardView with id card. The clicked
 * view's tag has to be a String.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;
import com.jasmisbahrain.android.R;

import logging.ErrorLogger;

import app.menu2.MenuPresenter;

public final class SizeSelectionClickListener implements View.OnClickListener {
  public final MenuItemDetailsViewHolder holder;

  public SizeSelectionClickListener(MenuItemDetailsViewHolder itemDetailsViewHolder) {
    this.holder = itemDetailsViewHolder;
  }

  @Override
  public final void onClick(View view) {
    MenuItemDetailsViewHolder itemDetailsViewHolder = this.holder;
    for (int i = 0; i < itemDetailsViewHolder.sizesContainer.getChildCount(); i++) {
      View childAt = itemDetailsViewHolder.sizesContainer.getChildAt(i);
      MaterialCardView materialCardView = childAt.findViewById(R.id.card);
      // For example, with children tagged "s", "m" and "l" and a tap on the view tagged "m", only
      // the middle card gets the primary-colour stroke, ErrorLogger.dpToPx(2, context) wide. The
      // other two get a transparent stroke of width 0. A child with a null tag throws here.
      if (childAt.getTag().equals(view.getTag())) {
        materialCardView.setStrokeColor(ErrorLogger.getPrimaryColor(itemDetailsViewHolder.context));
        materialCardView.setStrokeWidth(ErrorLogger.dpToPx(2, itemDetailsViewHolder.context));
      } else {
        materialCardView.setStrokeColor(ContextCompat.getColor(itemDetailsViewHolder.context, android.R.color.transparent));
        materialCardView.setStrokeWidth(0);
      }
    }
    ((MenuPresenter) itemDetailsViewHolder.presenter).selectSingleModifier((String) view.getTag());
    itemDetailsViewHolder.sizesAdapter.notifyDataSetChanged();
  }
}
