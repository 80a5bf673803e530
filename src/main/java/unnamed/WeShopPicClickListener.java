/*
 * Opens the action of type 200009 for a tapped picture, passing the picture's uid as the hpUid
 * parameter; uid 42 gives &hpUid=42.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

final class WeShopPicClickListener implements View.OnClickListener {
	private WeShopPicAdapter adapter;
	private PicItem pic;

	WeShopPicClickListener(final WeShopPicAdapter adapter,
			final PicItem pic) {
		super();

		this.adapter = adapter;
		this.pic = pic;
	}

	@Override
	public final void onClick(final View clicked) {
		ActionItem action = new ActionItem();
		action.actionType = 200009;
		action.actionParam = "&hpUid=" + this.pic.uid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.view), action, null);
	}
}
