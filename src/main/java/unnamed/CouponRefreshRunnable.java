/*
 * Runnable form of MyCouponActivity.refreshCoupons, so the refresh can be posted or run later
 * against the given activity.
 */
package unnamed;

import cn.ralrotra.client2414455.MyCouponActivity;

public final class CouponRefreshRunnable implements Runnable {
    
    private MyCouponActivity activity;
    
    public CouponRefreshRunnable(MyCouponActivity control) {
        this.activity = control;
    }
    
    @Override
    public void run() {
        MyCouponActivity.refreshCoupons(this.activity);
    }
    
}
