/*
 * Posted by CouponLoadRunnable when no coupons came back; it hides the list view and shows the
 * empty view, the reverse of ShowCouponListRunnable.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.MyCouponActivity;

final class ShowEmptyCouponRunnable implements Runnable {

    private CouponLoadRunnable parent;

    ShowEmptyCouponRunnable(CouponLoadRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MyCouponActivity.getListView(this.parent.activity).setVisibility(
                View.GONE);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(
                View.VISIBLE);
    }

}
