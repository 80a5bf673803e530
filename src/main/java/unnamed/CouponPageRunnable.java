/*
 * Fetches one page of the user's coupons, 20 per page, and merges it into the activity's shared
 * coupon list before posting either the empty view or a list refresh to the handler. The page to
 * request comes from the activity, and the server's page info, when sent, replaces the activity's
 * current page and page count. Page 1 replaces the list, later pages extend it, and any extras are
 * appended after each page's coupons. A non-success status changes only the stored response, and
 * exceptions are only printed.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client2414455.MyCouponActivity;

public final class CouponPageRunnable implements Runnable {
    
    /** Parent activity. */
    final MyCouponActivity activity;
    
    public CouponPageRunnable(MyCouponActivity control) {
        this.activity = control;
    }
    
    @Override
    public void run() {
        try {
            Context context = MyCouponActivity.getContext(this.activity);
            int currentPage = MyCouponActivity.getCurrentPage(this.activity);
            String url = ServerConfig.getBaseUrl(context, "")
                    + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + currentPage
                    + "&PageSize=20" + ServerConfig.getCommonParams(context);
            // The response is kept on the activity, and every later step reads it back from there
            // rather than from a local.
            MyCouponActivity
            .setCouponResponse(
                    this.activity,
                    new CouponListResponse(
                            HttpClient
                                    .request(
                                            context,
                                            url,
                                            0, true, false)));
            if (MyCouponActivity.getCouponResponse(this.activity).status.success) {
                // Without page info the current page stays at the requested value and the page
                // count keeps its old value.
                if (MyCouponActivity.getCouponResponse(this.activity).pageInfo != null) {
                    MyCouponActivity.setCurrentPage(this.activity,
                            MyCouponActivity
                                    .getCouponResponse(this.activity).pageInfo.page);
                    MyCouponActivity.setPageCount(this.activity,
                            MyCouponActivity
                                    .getCouponResponse(this.activity).pageInfo.pageCount);
                }
                // Example: page 3 of pageCount 3 sets lastPage true; page 2 of 3 sets it false.
                if (MyCouponActivity.getCurrentPage(this.activity) == MyCouponActivity
                        .getPageCount(this.activity)) {
                    MyCouponActivity.getListView(this.activity).lastPage = true;
                } else {
                    MyCouponActivity.getListView(this.activity).lastPage = false;
                }
                // Page numbers above 1 append to the list loaded so far; page 1 or lower starts it
                // over with this response's coupons.
                if (MyCouponActivity.getCurrentPage(this.activity) > 1) {
                    MyCouponActivity.getCouponList(this.activity).addAll(
                            MyCouponActivity
                                    .getCouponResponse(this.activity).coupons);
                }else{
                    MyCouponActivity.setCouponList(this.activity,
                            MyCouponActivity
                                    .getCouponResponse(this.activity).coupons);
                }
                // Extras are appended on every successful page, after that page's coupons.
                if (MyCouponActivity.getCouponResponse(this.activity).extras != null && MyCouponActivity.getCouponResponse(this.activity).extras.size() > 0) {
                    MyCouponActivity.getCouponList(this.activity).addAll(
                            MyCouponActivity
                                    .getCouponResponse(this.activity).extras);
                }
                if (MyCouponActivity.getCouponList(this.activity) == null
                        || MyCouponActivity.getCouponList(this.activity).size() <= 0) {
                    MyCouponActivity.getHandler(this.activity).post(
                            new ShowEmptyViewRunnable(this));
                } else {
                    MyCouponActivity.getHandler(this.activity).post(
                            new RefreshListRunnable(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
}
