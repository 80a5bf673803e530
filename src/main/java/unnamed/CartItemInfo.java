package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

/**
 * Cart item data with type, name and label, and the seller's id and freight; the view argument
 * is unused.
 */
public final class CartItemInfo {
	public int type;
	public String name;
	public String label;
	public int sellerId;
	public String freightLabel;
	public String freightText;
	
	public CartItemInfo(WeShopOrderCartView view) {
	}
}
