/*
 * Loads the user's coupon list in one request with ft=-2, stores the coupons as the activity's
 * page coupons and posts either the empty view or the list view to the activity's handler. A
 * failed status or any exception leaves the views as they were; exceptions are only printed.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2414455.MyCouponActivity;

/**
 * Work of coupon load.
 */
public final class CouponLoadRunnable implements Runnable {

    /** Parent activity. */
    final MyCouponActivity activity;

    /**
     * Constructor.
     * @param control parent activity.
     */
    public CouponLoadRunnable(MyCouponActivity control) {
        this.activity = control;
    }

    /**
     * Executes the work.
     */
    @Override
    public void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            String url = ServerConfig.getBaseUrl(context, "");
            url += "/weshop/coupon/wsusercouponlist.json?ft=-2"
                    + ServerConfig.getCommonParams(context);
            CouponListResponse result = new CouponListResponse(
                    HttpClient.request(context, url, 0, true, false));
            if (result.status.success) {
                MyCouponActivity.setPageCoupons(this.activity, result.coupons);
                // A null or empty list counts as no coupons; the check reads back the value just
                // stored on the activity rather than the response.
                if (MyCouponActivity.getPageCoupons(this.activity) == null
                       ||  MyCouponActivity.getPageCoupons(this.activity).size() <= 0) {
                    //EmptyView的显示时机
                    MyCouponActivity.getHandler(this.activity)
                        .post(new ShowEmptyCouponRunnable(this));
                } else {
                    // View work goes through the handler, and ShowCouponListRunnable gets this
                    // runnable as its parent so it can reach the activity.
                    MyCouponActivity.getHandler(this.activity)
                        .post(new ShowCouponListRunnable(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
