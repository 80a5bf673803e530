/*
 * On click, launches the shop's own action item, but only when AppUtil reports the network as
 * available; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class NetworkCheckedClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public NetworkCheckedClickListener(WeShopDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void onClick(View v) {
		if (AppUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view)))
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),
					WeShopDetailPageView.getDetail(this.view).shop.action, null);
	}
}
