/*
 * Parses a CmsApi slide answer into Slide objects and reports the result to the repository's
 * listener. Kind 0 fills the main list and any other kind fills the mid list. Every outcome
 * reaches onSlidesLoaded or onMidSlidesLoaded, even on parse errors or failed requests, so the
 * listener never needs a timeout.
 */
package app.slider;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

import logging.ErrorLogger;

import app.prefs.ResponseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Response handler for slides: kind 0 fills the main slider, any other kind the mid slider
public final class SlidesResponseHandler implements ResponseCallback {

    public final int kind;
    public final SliderRepository repository;

    public SlidesResponseHandler(SliderRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public void onSuccess(Object response) {

        switch (kind) {
            case 0: {
                // A fresh list replaces the old one, so a list the listener received earlier keeps
                // its old contents.
                repository.slides = new ArrayList<>();
                try {
                    // The answer's text must be a JSON object with a "data" array. A missing key
                    // or non-JSON text throws here, leaving the list empty.
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        Slide slide = Slide.parse(data.getJSONObject(i));
                        repository.slides.add(slide);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ArrayList<Slide> slides = repository.slides;
                repository.listener.onSlidesLoaded(slides);
                return;
            }

            default: {
                repository.midSlides = new ArrayList<>();
                try {
                    JSONArray data = new JSONObject(response.toString()).getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        Slide slide = Slide.parse(data.getJSONObject(i));
                        repository.midSlides.add(slide);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ArrayList<Slide> midSlides = repository.midSlides;
                repository.listener.onMidSlidesLoaded(midSlides);
                return;
            }

        }

    }

    @Override
    public void onError(Object cause) {

        switch (kind) {
            case 0: {
                ErrorLogger.logError(cause);
                // On failure the main list is replaced by a new empty one, so no earlier slides
                // remain.
                repository.slides = new ArrayList<>();
                ArrayList<Slide> slides = repository.slides;
                repository.listener.onSlidesLoaded(slides);
                return;
            }

            default: {
                ErrorLogger.logError(cause);
                // The mid list is cleared in place instead of replaced, so the listener receives
                // the same list object it held before.
                repository.midSlides.clear();
                ArrayList<Slide> midSlides = repository.midSlides;
                repository.listener.onMidSlidesLoaded(midSlides);
                return;
            }

        }

    }

}
