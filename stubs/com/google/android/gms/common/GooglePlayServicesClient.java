// Stand-in for Google Play services' old client callbacks
// (com.google.android.gms.common.GooglePlayServicesClient), which the location client reports to.
package com.google.android.gms.common;

import android.os.Bundle;

public interface GooglePlayServicesClient {

    interface ConnectionCallbacks {

        void onConnected(Bundle connectionHint);

        void onDisconnected();
    }

    interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }
}
