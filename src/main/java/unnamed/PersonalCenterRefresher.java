/*
 * When run, calls WeShopPersonalCenterView.showState for the stored view.
 */
package unnamed;

import cn.ralrotra.client2414455.view.WeShopPersonalCenterView;

public final class PersonalCenterRefresher implements Runnable {

	private WeShopPersonalCenterView view;
	
	public PersonalCenterRefresher(WeShopPersonalCenterView v) {
		view = v;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.showState(view);
	} 
	
}
