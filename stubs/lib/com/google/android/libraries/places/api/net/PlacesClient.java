/* Stand-in for Google Places SDK for Android (com.google.android.libraries.places:places), which no registry serves: only the members the app calls. */
package com.google.android.libraries.places.api.net;

import com.google.android.gms.tasks.Task;

/**
 * The place service (Google's servers can't be had here) answers from the small set of places in
 * stubs/places/places.json (StandInPlaces): autocomplete predicts the places whose name or address
 * holds the query's text; a fetch gives the chosen place's requested fields, or fails for an
 * unknown id.
 */
public interface PlacesClient {
    default Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        return StandInPlaces.predict(request.getQuery());
    }

    default Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        return StandInPlaces.fetch(request.getPlaceId(), request.getPlaceFields());
    }
}
