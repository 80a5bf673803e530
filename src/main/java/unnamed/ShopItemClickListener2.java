/*
 * On click, launches the action of the detail's third shop item, at fixed index 2.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class ShopItemClickListener2 implements View.OnClickListener {
	private WeShopDetailPageView view;

	public ShopItemClickListener2(WeShopDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),
				((ShopItem) WeShopDetailPageView.getDetail(this.view).shopItems.get(2)).action, null);
	}
}
