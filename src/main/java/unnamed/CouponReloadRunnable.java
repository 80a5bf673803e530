/*
 * Runs MyCouponActivity.refreshCoupons for the given activity when executed; it behaves the same
 * as CouponRefreshRunnable.
 */
package unnamed;

import cn.ralrotra.client2414455.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {
    
    private MyCouponActivity activity;
    
    public CouponReloadRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        MyCouponActivity.refreshCoupons(this.activity);
    }
    
}
