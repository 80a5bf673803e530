/*
 * Loads the order detail for the activity's current action parameter and stores it on the page. A
 * successful status shows the detail; otherwise the status message is posted through the page's
 * handler. Any exception is printed and its message posted instead.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

public final class OrderDetailLoader implements Runnable {
	
	/**
	 * Package-visible so that the runnables posted from run can reach the page.
	 */
	final WeShopOrderDetailPage page;
	
	public OrderDetailLoader(WeShopOrderDetailPage p) {
		page = p;
	}
	
	@Override
	public final void run() {
		try 
		{
			WeShopOrderDetailPage.setDetail(page, DialogHelper.loadOrderDetail(WeShopOrderDetailPage.getActivity(page), cn.ralrotra.client2414455.BaseActivity.getActionItem(WeShopOrderDetailPage.getActivity(page)).actionParam));
			
			if (!WeShopOrderDetailPage.getDetail(page).status.success) 
			{
				WeShopOrderDetailPage.getHandler(page).post(new OrderDetailRefresher(this));
			} 
			else
			{
				// Called directly from run rather than posted to the handler.
				page.showDetail();
			}
		} 
		catch (Exception e)
		{
			e.printStackTrace();
			WeShopOrderDetailPage.getHandler(page).post(new OrderDetailErrorReporter(this, e));
		}
	}
}
