/*
 * Runs on the thread that created it; code 1, the code the accept and reject tasks send on
 * success, reloads the activity, and other codes reach only the base Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client2414455.MyCouponActivity;

public final class CouponHandler extends Handler {
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            MyCouponActivity.reload(activity);
        }
        super.handleMessage(msg);
    }
}
