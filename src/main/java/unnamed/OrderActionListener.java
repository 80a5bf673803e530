/*
 * On click, hands the stored action item and the page's activity to ActionLauncher.launch, with
 * null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopOrderDetailPage;

public final class OrderActionListener implements View.OnClickListener {
	
	private WeShopOrderDetailPage page;
	private ActionItem action;
	
	public OrderActionListener(WeShopOrderDetailPage p, ActionItem a) {
		page = p;
		action = a;
	}
	
	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopOrderDetailPage.getActivity(page), action, null);
	}

}
