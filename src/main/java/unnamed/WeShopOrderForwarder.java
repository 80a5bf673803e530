/*
 * Holds a WeShopMyOrderView and passes each CouponItem given to forwardOrder straight to that
 * view's showItem.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopMyOrderView;

public class WeShopOrderForwarder {

	public final WeShopMyOrderView view;

	public WeShopOrderForwarder(WeShopMyOrderView view) {
		this.view = view;
	}

	public void forwardOrder(CouponItem item) {
		view.showItem(item);
	}
}
