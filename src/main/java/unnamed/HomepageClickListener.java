/*
 * On click, launches action type 200009 with the shop owner's uid as its parameter. For example,
 * ownerUid 1001 gives "&hpUid=1001".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class HomepageClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public HomepageClickListener(WeShopDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		actionItem.actionParam = ("&hpUid=" + WeShopDetailPageView.getDetail(this.view).shop.ownerUid);
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), actionItem,
				null);
	}
}
