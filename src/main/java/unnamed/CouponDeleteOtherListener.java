/*
 * On click, passes the id of this row's CartEntry to MyCouponActivity.rejectCoupon, with the
 * adapter's activity as the target.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.MyCouponActivity;

final class CouponDeleteOtherListener implements View.OnClickListener {
   private CartEntry coupon;
   private CouponAdapter adapter;

   CouponDeleteOtherListener(CouponAdapter adapter, CartEntry info) {
      this.adapter = adapter;
      coupon = info;
   }

   public final void onClick(View v) {
      MyCouponActivity.rejectCoupon(adapter.activity, coupon.id);
   }
}
