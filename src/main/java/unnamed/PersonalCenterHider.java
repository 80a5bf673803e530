/*
 * Runnable that hides the view that WeShopPersonalCenterView.asView returns for the stored view,
 * setting it to GONE so that it takes no space.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;

public final class PersonalCenterHider implements Runnable {
	
	private WeShopPersonalCenterView view;
	
	public PersonalCenterHider(WeShopPersonalCenterView v) {
		view = v;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.asView(view).setVisibility(View.GONE);
	}
}
