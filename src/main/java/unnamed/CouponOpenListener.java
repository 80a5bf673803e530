/*
 * On click, asks MyCouponActivity to accept the coupon whose id is held in the CartEntry bound to
 * this row, using the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.MyCouponActivity;

final class CouponOpenListener implements View.OnClickListener {
   private CartEntry coupon;
   private CouponAdapter adapter;

   CouponOpenListener(CouponAdapter adapter, CartEntry info) {
      this.adapter = adapter;
      coupon = info;
   }

   public final void onClick(View v) {
      MyCouponActivity.acceptCoupon(adapter.activity, coupon.id);
   }
}
