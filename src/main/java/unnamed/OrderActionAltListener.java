/*
 * Click listener that launches the action item fixed at construction from the page's activity,
 * passing null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

public final class OrderActionAltListener implements View.OnClickListener {
	
	private WeShopOrderDetailPage page;
	private ActionItem action;
	
	public OrderActionAltListener(WeShopOrderDetailPage p, ActionItem a) {
		page = p;
		action = a;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), action, null);
	}

}
