/*
 * Looks up the onboarding page's image views, container, title and subtitle in the source view.
 * Each is stored, with its type checked, in the fragment's package-visible fields, so setupViews
 * can show, hide and fill them.
 */
package com.ixravel.onboarding.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.jasmisbahrain.android.R;

import binding.ViewBindingUtils;

public class OnboardingFragment_ViewBinding implements Unbinder {

    /**
     * Each assignment finds the view by id and casts it to the listed class. The same id and a
     * label naming the target field go to both helpers.
     */
    public OnboardingFragment_ViewBinding(OnboardingFragment target, View source) {
        target.dynamic_image_container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                R.id.dynamic_image_container, source, "field 'dynamic_image_container'"), R.id.dynamic_image_container, "field 'dynamic_image_container'", ConstraintLayout.class);
        // image is the single picture, used on page 1 and on page 0 for one brand.
        target.image = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                org.koin.android.R.id.image, source, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
        // The header and content images sit inside dynamic_image_container and show the brand's
        // two page-0 pictures.
        target.dynamicImageHeader = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                R.id.dynamic_image_header, source, "field 'dynamicImageHeader'"), R.id.dynamic_image_header, "field 'dynamicImageHeader'", ImageView.class);
        target.dynamicImageContent = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                R.id.dynamic_image_content, source, "field 'dynamicImageContent'"), R.id.dynamic_image_content, "field 'dynamicImageContent'", ImageView.class);
        // title and subtitle receive the translated tip texts that setupViews picks for the page's
        // position.
        target.title = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                butterknife.R.id.title, source, "field 'title'"), butterknife.R.id.title, "field 'title'", TextView.class);
        target.subtitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                R.id.subtitle, source, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'", TextView.class);
    }

    /** The bound fields keep their views; the activity or fragment ends with them. */
    @Override
    public void unbind() {
    }
}
