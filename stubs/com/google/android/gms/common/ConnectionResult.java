// Stand-in for Google Play services' connection failure (com.google.android.gms.common.ConnectionResult).
package com.google.android.gms.common;

public final class ConnectionResult {
}
