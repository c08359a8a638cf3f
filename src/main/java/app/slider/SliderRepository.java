/*
 * Loads the main and mid slide lists from CmsApi, using slider ids stored in the app preferences.
 * Each request's answer goes to a SlidesResponseHandler, which refills one of the lists and passes
 * it to the listener. Handler kind 0 serves the main list and kind 1 the mid list.
 */
package app.slider;

import app.api3.CmsApi;
import app.cart.AppSessionStore;
import app.splash.ResponseCallback;
import network.ServiceFactory;

import com.ixravel.solosdk.api.models.objects.Slide;

import java.util.ArrayList;

import config.ApiConfig;

// Repository for slider (slides) API calls
public final class SliderRepository {
    public ArrayList<Slide> slides = new ArrayList<>();
    public ArrayList<Slide> midSlides = new ArrayList<>();
    public final SliderListener listener;

    public SliderRepository(SliderListener listener) {
        this.listener = listener;
    }

    public void loadSlides() {
        CmsApi api = (CmsApi) ServiceFactory.instance.createService(CmsApi.class);
        // There is no emptiness check here: when SliderId is missing, the empty default string is
        // still sent to getSlides.
        String sliderId = AppSessionStore.getInstance().preferences
                .getString("SliderId", "");
        api.getSlides(sliderId, ApiConfig.instance.getHeaders())
                .enqueue(new ResponseCallback(new SlidesResponseHandler(this, 0), 0));
    }

    public void loadMidSlides() {
        // An empty or missing MidSliderId means no request is made, and the listener receives an
        // empty list right away.
        if (!AppSessionStore.getInstance().preferences
                .getString("MidSliderId", "").isEmpty()) {
            CmsApi api = (CmsApi) ServiceFactory.instance.createService(CmsApi.class);
            String midSliderId = AppSessionStore.getInstance().preferences
                    .getString("MidSliderId", "");
            api.getSlides(midSliderId, ApiConfig.instance.getHeaders())
                    .enqueue(new ResponseCallback(new SlidesResponseHandler( this,1),0));
        } else {
            // The list is cleared in place, so the listener gets the same list object that other
            // holders of midSlides already see.
            midSlides.clear();
            ArrayList<Slide> midSlides = this.midSlides;
            listener.onMidSlidesLoaded(midSlides);
        }
    }

}
