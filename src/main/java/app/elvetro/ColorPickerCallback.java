/*
 * On a color choice it closes carListDialog and saves the color in the fragment's selectedMakerId
 * field, which ElvetroClickHandler sends as "color". It then swaps the placeholder for a preview
 * drawable and recomputes the submit button state.
 */
package app.elvetro;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.binding.ElvetroBinding;
import app.elvetro.dialog.CarColorCallback;

import com.ixravel.elvetro.ElvetroFragment;

import logging.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

/**
 * Receives the color picked in the car color dialog and updates the elvetro form.
 */
public final class ColorPickerCallback implements CarColorCallback {

    public final ElvetroFragment fragment;

    public ColorPickerCallback(ElvetroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(String color) {
        Intrinsics.checkNotNullParameter(color, "color");
        DialogFragment dialog = fragment.carListDialog;
        // Throws if carListDialog is null, so this may only run after that dialog has been
        // created.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        fragment.selectedMakerId = color;
        ElvetroBinding binding = fragment.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.colorPlaceholder.setVisibility(View.GONE);
        binding = fragment.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.colorPreview.setVisibility(View.VISIBLE);
        binding = fragment.binding;
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Any '#' is stripped and exactly one is put in front, so "ff0000" and "#ff0000" both
        // become "#ff0000" before ErrorLogger.colorFromHex builds the drawable.
        binding.colorPreview.setImageDrawable(ErrorLogger.colorFromHex("#" + StringUtils.replace(color, "#", "")));
        ElvetroFragment.updateSubmitButton(fragment);

    }

    @Override
    public void onClose() {
        DialogFragment dialog = fragment.carListDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
