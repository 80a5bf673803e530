/*
 * Same behaviour as the first network-checked listener: when the network is available, it launches
 * the shop's action item, and otherwise it does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class NetworkCheckedClickListener2 implements
		View.OnClickListener {
	private WeShopDetailPageView view;

	public NetworkCheckedClickListener2(WeShopDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void onClick(View v) {
		if (AppUtil.isNetworkAvailable(WeShopDetailPageView.getActivity(this.view)))
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view),
					WeShopDetailPageView.getDetail(this.view).shop.action, null);
	}
}
