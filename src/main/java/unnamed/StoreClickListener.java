/*
 * On click, launches action type 200009 with the shop manager's uid as its parameter. For example,
 * managerUid 9 gives "&hpUid=9".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class StoreClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public StoreClickListener(WeShopDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.view).shop.managerUid);
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), actionItem,
				null);
	}
}
