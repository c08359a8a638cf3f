/*
 * Click handler for a SliderFragment's current slide. When the slide has a non-empty link value,
 * it passes that value to the presenter's listener according to the link type. "url" is parsed
 * into a Uri for onSlideLinkClicked, "category" goes to onSliderError, and "item" goes to
 * onSliderIdChanged. Other types, or a missing value, do nothing.
 */
package app.home;

import android.net.Uri;
import android.view.View;

import app.slider.SliderListener;
import app.slider.SliderRepository;
import com.ixravel.newmenu.views.SliderFragment;
import com.ixravel.solosdk.api.models.objects.Slide;

/**
 * Opens the url, category or item that the shown slide links to.
 */
public final class SliderClickListener implements View.OnClickListener {
    public final SliderFragment fragment;

    public SliderClickListener(SliderFragment sliderFragment) {
        fragment = sliderFragment;
    }

    @Override
    public final void onClick(View v) {
        SliderFragment sliderFragment = fragment;
        SliderRepository presenter = sliderFragment.presenter;
        Slide slide = sliderFragment.slide;
        if (slide != null && slide.getLinkValue() != null && !slide.getLinkValue().isEmpty()) {
            // Link types are matched case-sensitively, so "URL" falls through every branch.
            boolean isUrl = slide.getLinkType().equals("url");
            SliderListener view = presenter.listener;
            if (isUrl) {
                view.onSlideLinkClicked(Uri.parse(slide.getLinkValue()));
            } else if (slide.getLinkType().equals("category")) {
                view.onSliderError(slide.getLinkValue());
            } else if (slide.getLinkType().equals("item")) {
                view.onSliderIdChanged(slide.getLinkValue());
            }
        }
    }
}
