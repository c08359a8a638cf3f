/*
 * Receives slide lists from SliderRepository and SlidesResponseHandler, with further events for
 * errors, slide links and slider-id changes.
 */
package app.slider;

import android.net.Uri;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

public interface SliderListener {
    void onSlidesLoaded(ArrayList<?> slides);

    void onMidSlidesLoaded(ArrayList<?> midSlides);

    void onSliderError(String message);

    void onSlideLinkClicked(Uri uri);

    void onSliderIdChanged(String newId);
}
