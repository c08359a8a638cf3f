package com.peldalio.sdk.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.peldalio.sdk.android.R;

/** View binding of layout activity_peldalio: the SDK screens' frame for their fragment. */
public final class ActivityPeldalioBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout fragmentContainer;

    private ActivityPeldalioBinding(FrameLayout rootView, FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityPeldalioBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_peldalio, null, false);
        return new ActivityPeldalioBinding((FrameLayout) root, root.findViewById(R.id.fragment_container));
    }
}
