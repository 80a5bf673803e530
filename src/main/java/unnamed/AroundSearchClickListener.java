/*
 * On a tap on the search box, it shows the cursor, clears the hint and hides the search icon. This
 * undoes what the scroll and editor listeners do when the box is idle.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopAroundView;

public final class AroundSearchClickListener implements View.OnClickListener {
	private WeShopAroundView aroundView;

	public AroundSearchClickListener(WeShopAroundView view) {
		this.aroundView = view;
	}

	public final void onClick(View paramView) {
		WeShopAroundView.getSearchInput(this.aroundView).setCursorVisible(true);
		WeShopAroundView.getSearchInput(this.aroundView).setHint(null);
		WeShopAroundView.getSearchIcon(this.aroundView).setVisibility(View.GONE);
	}
}
