// Stand-in for Google Maps Android API v2's marker on a map
// (com.google.android.gms.maps.model.Marker).
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public String getTitle() {
        return options.title;
    }
}
