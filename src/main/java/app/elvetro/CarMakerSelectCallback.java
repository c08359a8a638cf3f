/*
 * Handles the result of the car maker dialog. It closes makerListDialog and hides the placeholder.
 * It then shows either the listed maker's image or the custom name the user typed. The listed
 * maker's id goes into the fragment's selectedColor field, which ElvetroClickHandler sends as
 * car-maker-id, and a custom name goes into selectedMakerName. Whichever field is set, the other
 * is cleared, and the submit button state is recomputed after each selection.
 */
package app.elvetro;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.binding.ElvetroBinding;
import app.elvetro.dialog.CarMakerCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixravel.elvetro.ElvetroFragment;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMaker;
import com.ixravel.solosdk.api.models.objects.elvetro.CarMakerAttributes;

import imagecache.ImageCacheConfig;

import imaging.ImageCallback;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import text.StringUtils;

public final class CarMakerSelectCallback implements CarMakerCallback {

    public final ElvetroFragment fragment;

    public CarMakerSelectCallback(ElvetroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCarMakerSelected(CarMaker selectedMaker, String customName) {
        DialogFragment dialog = fragment.makerListDialog;
        // Throws if makerListDialog is null, so this callback may only fire after that dialog has
        // been created.
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
        ElvetroBinding binding = fragment.binding;
        // Throws UninitializedPropertyAccessException if the fragment's binding has not been set
        // yet; the same check is repeated before every later binding access.
        if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
        binding.makerPlaceholder.setVisibility(View.GONE);
        // A null customName means a listed maker was picked, and its image is shown in place of
        // the name text.
        if (customName == null) {
            String str;
            if (selectedMaker != null) {
                CarMakerAttributes attributes = selectedMaker.attributes;
                if (attributes != null) str = attributes.imageUri;
                else str = null;

            } else {
                str = null;
            }
            binding = fragment.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.makerImage.setVisibility(View.VISIBLE);
            binding = fragment.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.makerNameText.setVisibility(View.GONE);

            // A missing image path, an empty one, or the text "null" falls back to the default
            // image. So does any path containing default-image.png after lowercasing with the
            // default locale, for example ".../DEFAULT-IMAGE.PNG".
            if (str == null || StringUtils.equals(str, "null", true) || str.length() == 0) {
                str = "https://cdn.example/system/default-image.png";
            } else {
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                String lowerCase = str.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                if (StringUtils.contains(lowerCase, "default-image.png", false)) {
                    str = "https://cdn.example/system/default-image.png";
                }
            }

            // Loads the maker image at 80 by 80, leaves the memory cache on, and uses the disk
            // cache strategy from ImageCacheConfig.DEFAULT. The kind-0 listener always returns
            // false, so Glide still sets the image on the view.
            RequestBuilder builder = ((RequestBuilder) ((RequestBuilder) Glide.with(fragment)
                    .load(str).apply(new ImageCallback().withSize(80, 80)).skipMemoryCache(false)).diskCacheStrategy(ImageCacheConfig.DEFAULT)).apply(ImageCallback.create());
            builder.listener(new GlideImageListener(0));
            binding = fragment.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            builder.into(binding.makerImage);
            fragment.selectedColor = selectedMaker != null ? selectedMaker.id : null;
            fragment.selectedMakerName = null;

        } else {
            binding = fragment.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.makerImage.setVisibility(View.GONE);
            binding = fragment.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.makerNameText.setVisibility(View.VISIBLE);
            fragment.selectedMakerName = customName;
            fragment.selectedColor = null;
            binding = fragment.binding;
            if (binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding.makerNameText.setText(customName);
        }
        // Runs after either branch so the submit button reflects the maker field just changed.
        ElvetroFragment.updateSubmitButton(fragment);

    }

    @Override
    public void onClose() {
        DialogFragment dialog = fragment.makerListDialog;
        Intrinsics.checkNotNull(dialog);
        dialog.dismiss();
    }
}
