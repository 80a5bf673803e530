/*
 * Asks the coupon server to accept the coupon record logId and, when the returned status reports
 * success, sends message 1 to the coupon activity's handler, the code CouponHandler answers with a
 * reload.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.ralrotra.client2414455.MyCouponActivity;

public final class AcceptCouponTask implements Runnable {
    private MyCouponActivity activity;
    private int logId;

    public AcceptCouponTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    @Override
    public final void run() {
        try {
            final Context context = MyCouponActivity.getContext(activity);
            String url = ServerConfig.getBaseUrl(context, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + logId + ServerConfig.getCommonParams(context);

            // Only StatusInfo is parsed; a failed status or any exception leaves the list as it
            // was, with the exception only printed.
            ApiResult result = new ApiResult(HttpClient.request(context, url, 0, true, false).getJsonValue("StatusInfo"));
            if (result.success) {
                Message msg = new Message();
                msg.what = 1;
                MyCouponActivity.getHandler(activity).sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
