/*
 * Field bag for a simple coupon row's icon, title and detail views; each starts null, because the
 * constructor sets nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2414455.MyCouponActivity;

/**
 * 优惠券列表的列表项视图容器
 */

public final class CouponSimpleViewHolder {
   ImageView icon;
   TextView title;
   TextView detail;

   CouponSimpleViewHolder(MyCouponActivity activity) {}
}
