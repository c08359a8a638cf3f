/*
 * Stand-in for Google's place service behind the Places SDK (PlacesClient), which can't be had here:
 * a small set of places (id, name, address, position) read from stubs/places/places.json (the
 * "places.data" system property names another file). Autocomplete predicts the places whose name or
 * address holds the query's text (any case), the match styled as the caller asks; a fetch gives the
 * place with the requested fields filled.
 */
package com.google.android.libraries.places.api.net;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

final class StandInPlaces {
    private static List<JsonObject> places;

    private StandInPlaces() {
    }

    private static synchronized List<JsonObject> places() {
        if (places == null) {
            List<JsonObject> read = new ArrayList<>();
            try (Reader reader = new FileReader(System.getProperty("places.data", "stubs/places/places.json"))) {
                for (JsonElement place : JsonParser.parseReader(reader).getAsJsonArray()) {
                    read.add(place.getAsJsonObject());
                }
            } catch (IOException e) {
                throw new IllegalStateException("The places stand-in has no data", e);
            }
            places = read;
        }
        return places;
    }

    static Task<FindAutocompletePredictionsResponse> predict(String query) {
        List<AutocompletePrediction> predictions = new ArrayList<>();
        String text = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (!text.isEmpty()) {
            for (JsonObject place : places()) {
                String name = place.get("name").getAsString();
                String address = place.get("address").getAsString();
                if (name.toLowerCase(Locale.ROOT).contains(text) || address.toLowerCase(Locale.ROOT).contains(text)) {
                    predictions.add(new Prediction(place.get("id").getAsString(), name, address, text));
                }
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    static Task<FetchPlaceResponse> fetch(String placeId, List<Place.Field> fields) {
        for (JsonObject place : places()) {
            if (place.get("id").getAsString().equals(placeId)) {
                return Tasks.forResult(new FetchPlaceResponse(new Found(place, fields)));
            }
        }
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "NOT_FOUND: no place " + placeId)));
    }

    private static final class Prediction extends AutocompletePrediction {
        private final String placeId;
        private final String primary;
        private final String secondary;
        private final String query;

        Prediction(String placeId, String primary, String secondary, String query) {
            this.placeId = placeId;
            this.primary = primary;
            this.secondary = secondary;
            this.query = query;
        }

        @Override
        public String getPlaceId() {
            return placeId;
        }

        @Override
        public SpannableString getPrimaryText(CharacterStyle matchStyle) {
            return styled(primary, matchStyle);
        }

        @Override
        public SpannableString getSecondaryText(CharacterStyle matchStyle) {
            return styled(secondary, matchStyle);
        }

        @Override
        public SpannableString getFullText(CharacterStyle matchStyle) {
            return styled(primary + ", " + secondary, matchStyle);
        }

        private SpannableString styled(String text, CharacterStyle matchStyle) {
            SpannableString spannable = new SpannableString(text);
            int start = text.toLowerCase(Locale.ROOT).indexOf(query);
            if (matchStyle != null && start >= 0) {
                spannable.setSpan(CharacterStyle.wrap(matchStyle), start, start + query.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return spannable;
        }
    }

    private static final class Found extends Place {
        private final JsonObject place;
        private final List<Place.Field> fields;

        Found(JsonObject place, List<Place.Field> fields) {
            this.place = place;
            this.fields = fields;
        }

        @Override
        public String getId() {
            return fields.contains(Field.ID) ? place.get("id").getAsString() : null;
        }

        @Override
        public String getName() {
            return fields.contains(Field.NAME) ? place.get("name").getAsString() : null;
        }

        @Override
        public String getAddress() {
            return fields.contains(Field.ADDRESS) ? place.get("address").getAsString() : null;
        }

        @Override
        public LatLng getLatLng() {
            return fields.contains(Field.LAT_LNG) ? new LatLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble()) : null;
        }
    }
}
