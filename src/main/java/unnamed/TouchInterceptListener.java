/*
 * On every intercepted touch, calls the activity's handleTouch and then sets whether the sliding
 * menu accepts touches. The menu is disabled only while a gallery exists and shows a picture other
 * than the first.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class TouchInterceptListener implements TouchInterceptor {
	private WeShopDetailPageView detailView;

	public TouchInterceptListener(WeShopDetailPageView detailPageView) {
		this.detailView = detailPageView;
	}

	@Override
	public final void onInterceptTouch(MotionEvent event) {
		WeShopDetailPageView.getActivity(this.detailView).handleTouch();
		// Position 0 or no gallery re-enables the menu, so the state is recomputed on each touch.
		if ((WeShopDetailPageView.hasGallery(this.detailView))
				&& (WeShopDetailPageView.getGallery(this.detailView).getSelectedItemPosition() != 0))
			WeShopDetailPageView.getActivity(this.detailView).slidingMenu.setTouchable(false);
		else
			WeShopDetailPageView.getActivity(this.detailView).slidingMenu.setTouchable(true);
	}
}
