/*
 * Note record with a count and a seller id; text starts as an empty string.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderCartView;

public final class OrderNote {
	
	String text;
	public int count;
	public int sellerId;
	
	public OrderNote (WeShopOrderCartView view) {
		text = "";
	}
}
