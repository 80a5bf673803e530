/*
 * Reports map engine state from the map SDK's general listener. Every network-state callback logs
 * the code and shows the map-unavailable toast; a permission callback logs its code, and only when
 * that code is 0 also shows the toast and sets the application's permissionOk to false.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2414455.MyApplication;
import cn.ralrotra.client2414455.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int iError) {
        LogUtil.log("MyGeneralListener", "onGetNetworkState error is " + iError);
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_unavailable), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int iError) {
        LogUtil.log("MyGeneralListener", "onGetPermissionState error is " + iError);
        if (iError == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_unavailable), Toast.LENGTH_LONG).show();
            MyApplication.instance.permissionOk = false;
        }
    }
}
