// Stand-in for Google Maps Android API v2's map controls (com.google.android.gms.maps.UiSettings):
// keeps whether the compass shows.
package com.google.android.gms.maps;

public final class UiSettings {

    private boolean compassEnabled = true;

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }
}
