/*
 * Posted after a load whose status was not successful; it shows the stored detail's status message
 * on the page.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

final class OrderDetailRefresher implements Runnable {
	
	private OrderDetailLoader loader;
	
	OrderDetailRefresher(OrderDetailLoader l) {
		loader = l;
	}
	
	@Override
	public final void run() {
		WeShopOrderDetailPage.showMessage(loader.page, WeShopOrderDetailPage.getActivity(loader.page), 
				WeShopOrderDetailPage.getDetail(loader.page).status.message);
	}

}
