/*
 * Posted by CouponPageRunnable when the coupon list is non-empty; it runs
 * MyCouponActivity.refreshList for that runnable's activity.
 */
package unnamed;

import cn.ralrotra.client2414455.MyCouponActivity;

final class RefreshListRunnable implements Runnable {
    
    private CouponPageRunnable parent;
    
    RefreshListRunnable(CouponPageRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        MyCouponActivity.refreshList(this.parent.activity);
    }
    
}
