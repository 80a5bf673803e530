/*
 * On click, launches the action of the detail's first shop item, at fixed index 0.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class ShopItemClickListener0 implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopItemClickListener0(WeShopDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),
				((ShopItem) WeShopDetailPageView.getDetail(this.view).shopItems.get(0)).action, null);
	}
}
