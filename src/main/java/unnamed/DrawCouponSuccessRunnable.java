package unnamed;

import cn.ralrotra.client2414455.MyCouponActivity;

final class DrawCouponSuccessRunnable implements Runnable {
    
    private DrawCouponRunnable parent;
    private DrawCouponResponse result;
    
    DrawCouponSuccessRunnable(DrawCouponRunnable parent, DrawCouponResponse result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        // Closes the progress dialog, stores the returned coupons as the page coupons and loads
        // the list again, which now holds them.
        MyCouponActivity.getProgressDialog(this.parent.activity).dismiss();
        MyCouponActivity.setPageCoupons(this.parent.activity, result.coupons);
        MyCouponActivity.reload(this.parent.activity);
    }
    
}
