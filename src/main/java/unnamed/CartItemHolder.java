/*
 * Caches the views of one cart row, so a recycled row can be rebound without finding its views
 * again. The cart view argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.WeShopCartView;

public final class CartItemHolder {
	ImageView actionImage;
	ImageView iconView;
	LinearLayout topLayout;
	LinearLayout bottomLayout;
	TextView countText;
	TextView detailText;
	TextView oldPriceText;
	TextView priceText;
	TextView statusText;
	TextView tagText;
	TextView titleText;
	
	CartItemHolder(WeShopCartView paramWeShopCartView)
	{
	}
}
