package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

/**
 * Reloads the page when the result code is 60235, an order changed.
 */
final class OrderDetailThreadStarter implements Runnable {
	
	private OrderDetailActivityResultHandler handler;
	private int resultCode;
	
	OrderDetailThreadStarter(OrderDetailActivityResultHandler h, int code) {
		handler = h;
		resultCode = code;
	}
	
	@Override
	public final void run() {
		if (resultCode == 60235) 
		{
			new Thread(WeShopOrderDetailPage.newLoader(handler.page)).start();
		}
	}
	
}
