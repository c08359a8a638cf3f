/*
 * Fills the activity's five bound view fields from the given root view by id. Each lookup goes
 * through findRequiredView, and every field except the overlay also goes through castView with its
 * expected class. unbind leaves the fields set.
 */
package com.ixravel.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.ViewBindingUtils;

import butterknife.Unbinder;

import com.jasmisbahrain.android.R;


public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity_ViewBinding(SplashActivity target, View view) {
        target.container = (ConstraintLayout) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.container, view, "field 'container'"),
                R.id.container, "field 'container'", ConstraintLayout.class);
        target.image = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.image, view, "field 'image'"),
                R.id.image, "field 'image'", ImageView.class);
        target.vvSplash = (VideoView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.vvSplash, view, "field 'vvSplash'"),
                R.id.vvSplash, "field 'vvSplash'", VideoView.class);
        // The overlay field is declared as a plain View, so no castView step is needed.
        target.videoOverlay = ViewBindingUtils.findRequiredView(R.id.videoOverlay, view, "field 'videoOverlay'");
        target.background = (ImageView) ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(R.id.background, view,
                "field 'background'"), R.id.background, "field 'background'",
                ImageView.class);
    }

    /** The bound fields keep their views; the activity or fragment ends with them. */
    @Override
    public void unbind() {
    }
}
