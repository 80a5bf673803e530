/*
 * Switches the detail page to tab 2 when clicked; WeShopTabFirstListener does the same for tab 1.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopDetailPageView;

public final class WeShopTabSecondListener implements View.OnClickListener {
	private WeShopDetailPageView view;

	public WeShopTabSecondListener(WeShopDetailPageView view) {
		super();

		this.view = view;
	}

	@Override
	public final void onClick(View clicked) {
		this.view.setTab(2);
	}
}
