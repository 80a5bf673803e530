/*
 * Stand-in for the push SDK's service (outside code that can't be had): the settings only start
 * and stop it. It receives nothing.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
