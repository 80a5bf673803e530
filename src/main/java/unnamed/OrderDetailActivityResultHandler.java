/*
 * Listens for activity results. For request code 60234 only, it starts a new thread running
 * OrderDetailThreadStarter with the result code, and that runnable decides whether the page
 * reloads.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

public final class OrderDetailActivityResultHandler implements ActivityResultListener {
	
	/**
	 * Package-visible so that OrderDetailThreadStarter can reach the page.
	 */
	final WeShopOrderDetailPage page;

	public OrderDetailActivityResultHandler(WeShopOrderDetailPage p) {
		page = p;
	}
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234)
		{
			new Thread(new OrderDetailThreadStarter(this, resultCode)).start();
		}
	}
}
