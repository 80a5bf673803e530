/*
 * Sends a coupon key to the draw-coupon endpoint and reports the outcome through the activity's
 * handler. A successful status posts DrawCouponSuccessRunnable with the response, a failed one
 * posts DrawCouponFailRunnable with the response so its status message can be shown, and an
 * exception posts DrawCouponFailRunnable with null, which shows the connect-retry text instead.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2414455.MyCouponActivity;

/**
 * Work of coupon drawing.
 */
public final class DrawCouponRunnable implements Runnable {

    /** Parent activity. */
    final MyCouponActivity activity;

    /** Coupon key. */
    private String key;

    /**
     * Constructor.
     * @param control parent activity.
     * @param key coupon key.
     */
    public DrawCouponRunnable(MyCouponActivity control, String key) {
        this.activity = control;
        this.key = key;
    }

    /**
     * Executes the work.
     */
    @Override
    public void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            String url = ServerConfig.getBaseUrl(context, "");
            // The key is joined into the query string as given, followed by the common params.
            url += "/weshop/coupon/WsDrawCoupon.json?key="
                    + this.key
                    + ServerConfig.getCommonParams(context);
            DrawCouponResponse result = new DrawCouponResponse(
                    HttpClient.request(
                            context,
                            url,
                            0,
                            true,
                            false));
            if (result.status.success) {
                MyCouponActivity
                  .getHandler(this.activity)
                  .post(new DrawCouponSuccessRunnable(this, result));
            } else {
                MyCouponActivity
                        .getHandler(this.activity)
                        .post(new DrawCouponFailRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Posting a null result sends an exception down the same UI path as a server failure,
            // so the progress dialog is still dismissed.
            MyCouponActivity
                    .getHandler(this.activity)
                    .post(new DrawCouponFailRunnable(this, null));
        }
    }
}
