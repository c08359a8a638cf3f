package com.ixravel.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import company.tap.gosellapi.R;

import z1.c_2;

/**
 * Looks up each bound field in the inflated view by resource id and casts it to its field type.
 * videoOverlay stays a plain View without a cast.
 */
public class SplashActivity_ViewBinding implements Unbinder {

    public SplashActivity_ViewBinding(SplashActivity target, View view) {
        target.container = (ConstraintLayout) c_2.a(c_2.b(R.id.container, view, "field 'container'"),
                R.id.container, "field 'container'", ConstraintLayout.class);
        target.image = (ImageView) c_2.a(c_2.b(org.koin.android.R.id.image, view, "field 'image'"),
                org.koin.android.R.id.image, "field 'image'", ImageView.class);
        target.vvSplash = (VideoView) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.vvSplash, view, "field 'vvSplash'"),
                com.jasmisbahrain.android.R.id.vvSplash, "field 'vvSplash'", VideoView.class);
        target.videoOverlay = c_2.b(com.jasmisbahrain.android.R.id.videoOverlay, view, "field 'videoOverlay'");
        target.background = (ImageView) c_2.a(c_2.b(com.jasmisbahrain.android.R.id.background, view,
                "field 'background'"), com.jasmisbahrain.android.R.id.background, "field 'background'",
                ImageView.class);
    }
}
