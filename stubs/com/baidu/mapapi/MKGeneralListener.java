// Stand-in for the Baidu Map SDK 2.x listener of the same name (com.baidu.mapapi), which the map
// manager tells about network and key-permission errors.
package com.baidu.mapapi;

public interface MKGeneralListener {

    void onGetNetworkState(int error);

    void onGetPermissionState(int error);
}
