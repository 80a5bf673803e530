/*
 * Posted by CouponPageRunnable when the merged coupon list is null or empty; it hides the list
 * view and shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.MyCouponActivity;

final class ShowEmptyViewRunnable implements Runnable {
    
    private CouponPageRunnable parent;
    
    ShowEmptyViewRunnable(CouponPageRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        MyCouponActivity.getListView(this.parent.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(this.parent.activity).setVisibility(View.VISIBLE);
    }
    
}
