/*
 * Stand-in for com.github.dhaval2404:imagepicker's DialogHelper (not served here): the chooser
 * between camera and gallery, as a plain list dialog.
 */
package com.github.dhaval2404.imagepicker.util;

import android.app.AlertDialog;
import android.content.Context;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import com.github.dhaval2404.imagepicker.listener.ResultListener;

public final class DialogHelper {
    public static final DialogHelper INSTANCE = new DialogHelper();

    private DialogHelper() {
    }

    public void showChooseAppDialog(Context context, ResultListener<ImageProvider> listener) {
        new AlertDialog.Builder(context)
                .setItems(new CharSequence[]{"Camera", "Gallery"}, (dialog, which) ->
                        listener.onResult(which == 0 ? ImageProvider.CAMERA : ImageProvider.GALLERY))
                .setOnCancelListener(dialog -> listener.onResult(null))
                .show();
    }
}
