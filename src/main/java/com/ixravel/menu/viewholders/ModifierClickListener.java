/*
 * Click handler for a size option row. It acts only when the option's attributes don't already
 * mark it selected: it toggles the holder's check box, then tells the holder's SizeSelectListener,
 * if one is set. Both type values run the same steps. A tap on an already selected size does
 * nothing, so a size can't be deselected from here.
 */
package com.ixravel.menu.viewholders;

import android.view.View;

import menu.SizeSelectListener;

import com.ixravel.solosdk.api.models.objects.ModifierItem;

public final class ModifierClickListener implements View.OnClickListener {
  public final int type;

  public final SizeViewHolder holder;

  public final ModifierItem modifierItem;

  public ModifierClickListener(SizeViewHolder sizeViewHolder, ModifierItem modifierItem, int type) {
    this.type = type;
    this.holder = sizeViewHolder;
    this.modifierItem = modifierItem;
  }

  @Override
  public final void onClick(View view) {
    SizeViewHolder sizeViewHolder = this.holder;
    ModifierItem modifierItem = this.modifierItem;
    switch (type) {
      case 0:
        if (!modifierItem.getAttributes().isSelected()) {
          sizeViewHolder.check.toggle();
          SizeSelectListener listener = sizeViewHolder.modifierListener;
          // A null listener still leaves the check box toggled, with no one told.
          if (listener != null) {
            listener.onSizeSelected(modifierItem);
            return;
          }
          return;
        }
        return;
      default:
        if (!modifierItem.getAttributes().isSelected()) {
          sizeViewHolder.check.toggle();
          SizeSelectListener listener2 = sizeViewHolder.modifierListener;
          if (listener2 != null) {
            listener2.onSizeSelected(modifierItem);
            return;
          }
          return;
        }
        return;
    }
  }
}
