/*
 * Caches the views of one shop home row; the fields ending in Top show the pair's left item and
 * those ending in Bottom its right item, as ShopHomeAdapter binds them.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.WeShopShopHomeView;

public final class ShopHomeViewHolder
{
	ImageView imageTop;
	ImageView imageBottom;
	LinearLayout layoutTop;
	LinearLayout layoutBottom;
	RelativeLayout boxTop;
	RelativeLayout boxBottom;
	TextView titleTop;
	TextView titleBottom;
	TextView priceTop;
	TextView priceBottom;
	  
	  ShopHomeViewHolder(WeShopShopHomeView homeView)
	    {
	    }
}
