/*
 * Field bag for the views of one detailed coupon row; the constructor takes the activity but
 * stores nothing, so every field starts null until the caller fills it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.MyCouponActivity;

/**
 * 优惠券列表的列表项视图容器
 */

public final class CouponDetailViewHolder {
   ImageView icon;
   TextView title;
   TextView subtitle;
   TextView amount;
   TextView validity;
   TextView useButton;
   TextView deleteButton;
   TextView price;

   CouponDetailViewHolder(MyCouponActivity activity) {}
}
