/*
 * Dismisses the ad on any touch of the ad layer: it cancels the scheduled hide runnable, hides the
 * layer and counts down the ad latch. Returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2414455.PhoneGap;

final class AdTouchListener implements View.OnTouchListener {
	private AdLayoutRunnable owner;

	AdTouchListener(AdLayoutRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		owner.owner.activity.handler.removeCallbacks(PhoneGap.getHideAdRunnable(owner.owner.activity));
		owner.owner.activity.adLayout.setVisibility(View.GONE);
		PhoneGap.getAdLatch().countDown();
		return true;
	}
}
