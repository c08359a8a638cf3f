/*
 * Looks up the slider page's three views in the inflated layout and stores each one, with its type
 * checked, in the fragment's package-visible fields.
 */
package com.ixravel.newmenu.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import binding.ViewBindingUtils;

public class SliderFragment_ViewBinding implements Unbinder {

    /**
     * Each lookup passes the id and a label naming the target field to both helpers. The three
     * assignments do not depend on each other.
     */
    public SliderFragment_ViewBinding(SliderFragment target, View source) {
        target.container = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                R.id.container, source, "field 'container'"), R.id.container, "field 'container'", RelativeLayout.class);
        target.loader = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                com.jasmisbahrain.android.R.id.loader, source, "field 'loader'"), com.jasmisbahrain.android.R.id.loader, "field 'loader'", FrameLayout.class);
        target.image = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(
                org.koin.android.R.id.image, source, "field 'image'"), org.koin.android.R.id.image, "field 'image'", ImageView.class);
    }

    /**
     * Nothing is cleared here, so the fragment keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
