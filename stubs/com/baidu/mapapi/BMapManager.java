// Stand-in for the Baidu Map SDK 2.x engine manager (com.baidu.mapapi.BMapManager), which the app
// starts once with its key and a general listener before any map view is made. This one checks no
// key and reaches no network, so it never calls the listener.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

    public BMapManager(Context context) {
    }

    public boolean init(String key, MKGeneralListener listener) {
        return true;
    }
}
