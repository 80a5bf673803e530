/*
 * Caches the child views of one OrderCartAdapter row. Product rows set only nameText, priceText
 * and quantityInput, and group rows set the rest, so a null nameText or titleText tells which kind
 * a recycled row is.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

public final class CartItemViewHolder {
	
	TextView nameText;
	TextView priceText;
	TextView countText;
	EditText quantityInput;
	/**
	 * The watcher now attached to quantityInput, kept so that the next bind can remove it.
	 */
	QuantityInputWatcher quantityWatcher;
	TextView titleText;
	TextView subtotalText;
	TextView discountText;
	TextView freightText;
	TextView tagText;
	TextView noteText;
	LinearLayout promoLayout;
	RelativeLayout promoContainer;
	TextView actionText;
	RelativeLayout extraContainer;
	TextView extraText;
	
	CartItemViewHolder(WeShopOrderCartView view) {
	}
}
