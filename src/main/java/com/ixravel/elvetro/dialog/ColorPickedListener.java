/*
 * Handles the color picker's result for the edit-car dialog. On a pick it closes the picker,
 * stores the color on the edited car and shows it as a swatch. On close it only dismisses the
 * picker.
 */
package com.ixravel.elvetro.dialog;

import android.view.View;
import app.elvetro.dialog.CarColorCallback;

import logging.ErrorLogger;

public final class ColorPickedListener implements CarColorCallback {
    public final DialogClickListener clickListener;

    public ColorPickedListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onColorSelected(String color) {
        this.clickListener.dialog.colorDialog.dismiss();
        EditCarDialog dialog = this.clickListener.dialog;
        dialog.car.attributes.color = color;
        dialog.colorImageSelected.setVisibility(View.VISIBLE);
        // Every '#' is stripped and one is prefixed, so "FF0000" and "#FF0000" both become
        // "#FF0000".
        this.clickListener.dialog.colorImageSelected.setImageDrawable(ErrorLogger.createColorDrawable("#" + color.replace("#", "")));
    }

    @Override
    public void onClose() {
        this.clickListener.dialog.colorDialog.dismiss();
    }
}
