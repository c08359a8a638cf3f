/* Stand-in for Google Places SDK for Android (com.google.android.libraries.places:places), which no registry serves: only the members the app calls. */
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/** Places with the stand-in place service behind it (PlacesClient). */
public final class Places {
    private static boolean initialized;

    private Places() {
    }

    public static void initialize(Context context, String apiKey) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
        };
    }
}
