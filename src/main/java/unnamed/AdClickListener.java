/*
 * Handles a tap on the loaded ad image: it launches the first configured action, cancels the
 * scheduled hide runnable, hides the ad layer and counts down the ad latch so startup can go on to
 * load the page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2414455.PhoneGap;

final class AdClickListener implements View.OnClickListener {
	private IconLoadTask2 owner;

	AdClickListener(IconLoadTask2 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// With an empty action list the tap does nothing, and the ad stays until another path
		// hides it.
		if (owner.urls.size() > 0) {
			ActionItem action = (ActionItem) owner.urls.get(0);
			ActionLauncher.launch(owner.activity, action, null);
			owner.activity.handler.removeCallbacks(PhoneGap.getHideAdRunnable(owner.activity));
			owner.activity.adLayout.setVisibility(View.GONE);
			PhoneGap.getAdLatch().countDown();
		}
	}
}
