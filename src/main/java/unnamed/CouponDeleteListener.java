/*
 * On click, asks MyCouponActivity to reject the coupon whose id is held in the CartEntry bound to
 * this row, using the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.MyCouponActivity;

final class CouponDeleteListener implements View.OnClickListener {
   private CartEntry coupon;
   private CouponAdapter adapter;

   CouponDeleteListener(CouponAdapter adapter, CartEntry info) {
      this.adapter = adapter;
      coupon = info;
   }

   public final void onClick(View v) {
      MyCouponActivity.rejectCoupon(adapter.activity, coupon.id);
   }
}
