/*
 * Handles the maker picker's result for the edit-car dialog, updating both the car and the maker
 * display. A pick from the list shows the maker's image and stores its id; a typed name is shown
 * as text and stored instead. Each path clears the other field, so DialogClickListener sends
 * either an id or a name.
 */
package com.ixravel.elvetro.dialog;

import android.view.View;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.elvetro.CustomerCarAttributes;

import app.elvetro.dialog.CarMakerCallback;
import app.elvetro.dialog.DrawableLoadListener;

import imagecache.ImageCacheConfig;

import imaging.ImageCallback;

public final class MakerPickedListener implements CarMakerCallback {
    public final DialogClickListener clickListener;

    public MakerPickedListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCarMakerSelected(final CarMaker maker, String other) {
        this.clickListener.dialog.makerDialog.dismiss();
        EditCarDialog dialog = this.clickListener.dialog;
        if (other == null) {
            String imageUri = maker.attributes.imageUri;
            dialog.makerImage.setVisibility(View.VISIBLE);
            dialog.makerOtherText.setVisibility(View.GONE);
            // Fall back to the default image when the maker has no usable image
            String imageUrl = imageUri == null || imageUri.equalsIgnoreCase("null") || imageUri.isEmpty()
                    || imageUri.toLowerCase().contains("default-image.png")
                    ? "https://cdn.vendor.example/system/default-image.png" : imageUri;
            // Same loading options as in EditCarDialog, but the load listener gets this callback
            // with 1 instead of the dialog with 0.
            RequestBuilder request = Glide.with(dialog).load(imageUrl)
                    .apply(new ImageCallback().withSize(80, 80)).skipMemoryCache(false)
                    .diskCacheStrategy(ImageCacheConfig.DEFAULT).apply(ImageCallback.defaultOptions());
            request.listener(new DrawableLoadListener(this, 1));
            request.into(dialog.makerImage);
            CustomerCarAttributes attributes = dialog.car.attributes;
            attributes.carMakerId = maker.id;
            // Cleared so the car holds only the id for a listed maker.
            attributes.carMakerName = null;
        } else {
            dialog.makerImage.setVisibility(View.GONE);
            dialog.makerOtherText.setVisibility(View.VISIBLE);
            CustomerCarAttributes attributes = dialog.car.attributes;
            // Clearing the id is needed because apply sends carMakerId first, so a leftover id
            // would hide the typed name.
            attributes.carMakerId = null;
            attributes.carMakerName = other;
            dialog.makerOtherText.setText(other);
        }
    }

    @Override
    public void onClose() {
        this.clickListener.dialog.makerDialog.dismiss();
    }
}
