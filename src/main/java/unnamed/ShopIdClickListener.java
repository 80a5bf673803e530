/*
 * On click, launches action type 200010 with the shop's id as its parameter. For example, shopId 7
 * gives "&shopId=7".
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopIdClickListener(WeShopDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void onClick(View v) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200010;
		actionItem.actionParam = ("&shopId=" + WeShopDetailPageView.getDetail(this.view).shop.shopId);
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), actionItem,
				null);
	}
}
