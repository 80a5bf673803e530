/*
 * Starts BaseActivity with the detail's pictures under the "Pictures" extra and a new ActionItem
 * of type 200002 under the "ActionItem" extra. The ActionItem's other fields keep their defaults.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2414455.BaseActivity;
import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class PicturesClickListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public PicturesClickListener(WeShopDetailPageView detailPageView) {
		this.view = detailPageView;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view),
				BaseActivity.class);
		intent.putExtra("Pictures", WeShopDetailPageView.getDetail(this.view).pictures);
		ActionItem actionItem = new ActionItem();
		// Only the action type is set; the parameter is not.
		actionItem.actionType = 200002;
		intent.putExtra("ActionItem", actionItem);
		WeShopDetailPageView.getActivity(this.view).startActivity(intent);
	}
}
