/*
 * Stand-in for com.github.dhaval2404:imagepicker (ImagePicker), which no registry here serves: only
 * the members the app calls. The camera intent is the platform's own capture intent.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class ImagePicker {
    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private ImageProvider imageProvider = ImageProvider.BOTH;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder provider(ImageProvider provider) {
            this.imageProvider = provider;
            return this;
        }

        /** The intent that takes or picks the image: the camera's, or the gallery's for GALLERY. */
        public Intent createIntent() {
            if (imageProvider == ImageProvider.GALLERY) {
                return new Intent(Intent.ACTION_PICK).setType("image/*");
            }
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
    }
}
