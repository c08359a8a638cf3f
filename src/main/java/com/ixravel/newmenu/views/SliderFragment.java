/*
 * Shows one slide of a slider as a page: it loads the slide's image URL into the page's image with
 * Glide and hides the loading overlay once the request succeeds or fails. The slide is set on the
 * public field before the view is created. It is saved to the instance state and read back in
 * onCreate, so a recreated page still has it. Taps anywhere on the container go to a
 * SliderClickListener built with this page.
 */
package com.ixravel.newmenu.views;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.home.SliderClickListener;

import app.slider.SliderListener;
import app.slider.SliderRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jasmisbahrain.android.R;
import com.ixravel.solosdk.api.models.objects.Slide;


import imagecache.ImageCacheConfig;

import ui.BaseAppFragment;

import formatting.PriceFormatter;

import java.util.ArrayList;

public class SliderFragment extends BaseAppFragment implements SliderListener {

    /**
     * The three views are filled by ButterKnife.bind in onCreateView. SliderImageListener reaches
     * loader directly once the image request ends.
     */
    @BindView(org.koin.android.R.id.image)
    ImageView image;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(com.jasmisbahrain.android.R.id.loader)
    FrameLayout loader;
    public SliderRepository presenter;
    /**
     * Must be non-null before onViewCreated runs, because the image URL is built from it there.
     */
    public Slide slide;

    /** A page the screen restores (the activity made anew, as after a language switch) takes its slide back from its state. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the bundle holds a Slide under "slide", the key onSaveInstanceState
        // writes.
        if (savedInstanceState != null) slide = (Slide) savedInstanceState.getSerializable("slide");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the slide as a Serializable, so it must be serializable when the state is saved.
        outState.putSerializable("slide", slide);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider, container, false);
        // Binding has to come before onViewCreated, which uses container, image and loader.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is given this page so the click handler can read the page's slide.
        container.setOnClickListener(new SliderClickListener(SliderFragment.this));
        // A failure while building the request, such as a null slide, is caught and printed. No
        // listener is attached in that case, so the loader stays visible.
        try {
            // A detached page has no activity and starts no load.
            if (getActivity() != null) {
                RequestBuilder<Drawable> dRequestBuilder = Glide.with(getActivity())
                        .load(PriceFormatter.buildImageUrl(slide.getImageUri()))
                        .centerCrop()
                        .skipMemoryCache(false).diskCacheStrategy(ImageCacheConfig.DEFAULT);
                // The listener must be attached before into(image), which starts the request.
                dRequestBuilder.listener(new SliderImageListener(SliderFragment.this));
                dRequestBuilder.into(image);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSliderError(String errorMsg) {

    }

    @Override
    public void onSlidesLoaded(ArrayList slides) {

    }

    @Override
    public void onMidSlidesLoaded(ArrayList slides) {

    }

    @Override
    public void onSlideLinkClicked(Uri uri) {

    }

    @Override
    public void onSliderIdChanged(String id) {

    }

}
