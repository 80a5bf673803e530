package unnamed;

import cn.ralrotra.client2414455.view.WeShopMyOrderView;

public class WeShopOrderForwarder {

	public final WeShopMyOrderView view;

	public WeShopOrderForwarder(WeShopMyOrderView paramWeShopMyOrderView) {
		this.view = paramWeShopMyOrderView;
	}

	public void forwardOrder(CouponItem paramCouponItem) {
		view.showItem(paramCouponItem);
	}
}
