/*
 * Posted by CouponLoadRunnable when coupons arrived: it shows the list view, hides the empty view
 * and sets a new CouponAdapter over the activity's page coupons, so each run rebuilds the adapter
 * from the current page coupons.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.MyCouponActivity;

final class ShowCouponListRunnable implements Runnable {

    private CouponLoadRunnable parent;

    ShowCouponListRunnable(CouponLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MyCouponActivity.getListView(this.parent.activity).setVisibility(
                View.VISIBLE);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(
                View.GONE);
        MyCouponActivity.getListView(this.parent.activity).setAdapter(
                new CouponAdapter(
                        this.parent.activity,
                        MyCouponActivity.getContext(this.parent.activity),
                        MyCouponActivity.getPageCoupons(this.parent.activity)));
    }

}
