package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

/**
 * Cart item data with type, name and label; the view argument is unused.
 */
public final class CartItemInfo {
	public int type;
	public String name;
	public String label;
	
	public CartItemInfo(WeShopOrderCartView view) {
	}
}
