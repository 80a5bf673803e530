package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

/**
 * Acts only when the code is 60235, but its only caller passes 60234.
 */
final class OrderDetailThreadStarter implements Runnable {
	
	private OrderDetailActivityResultHandler handler;
	private int requestCode;
	
	OrderDetailThreadStarter(OrderDetailActivityResultHandler h, int code) {
		handler = h;
		requestCode = code;
	}
	
	@Override
	public final void run() {
		if (requestCode == 60235) 
		{
			new Thread(WeShopOrderDetailPage.a(handler.page)).start();
		}
	}
	
}
