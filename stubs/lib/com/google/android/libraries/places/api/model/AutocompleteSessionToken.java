/* Stand-in for Google Places SDK for Android (com.google.android.libraries.places:places), which no registry serves: only the members the app calls. */
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {
    }

    public static AutocompleteSessionToken newInstance() {
        return new AutocompleteSessionToken();
    }
}
