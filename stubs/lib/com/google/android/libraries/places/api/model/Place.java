/* Stand-in for Google Places SDK for Android (com.google.android.libraries.places:places), which no registry serves: only the members the app calls. */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public abstract String getId();

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();

    public enum Field {
        ID, NAME, ADDRESS, LAT_LNG
    }
}
