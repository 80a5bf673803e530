/*
 * Field bag for a coupon row's icon and four text views; the constructor ignores its activity, so
 * all fields start null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.MyCouponActivity;

/**
 * 优惠券列表的列表项视图容器
 */

public final class CouponViewHolder {
   ImageView icon;
   TextView title;
   TextView subtitle;
   TextView amount;
   TextView validity;

   CouponViewHolder(MyCouponActivity activity) {}
}
