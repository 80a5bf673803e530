/*
 * Posted to the page's handler when loading throws; it shows the caught exception's message
 * through showMessage, using the page's activity.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

final class OrderDetailErrorReporter implements Runnable {
	
	private OrderDetailLoader loader;
	private Exception error;
	
	OrderDetailErrorReporter(OrderDetailLoader l, Exception e) {
		loader = l;
		error = e;
	}
	
	@Override
	public final void run() {
		WeShopOrderDetailPage.showMessage(loader.page, WeShopOrderDetailPage.getActivity(loader.page), 
				error.getMessage());
	}

}
