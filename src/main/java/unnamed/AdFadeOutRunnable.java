/*
 * Hides the ad layer with a one-second fade from fully opaque to transparent. It then counts down
 * the ad latch so the startup thread waiting on that latch can post the page load.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2414455.PhoneGap;

public final class AdFadeOutRunnable implements Runnable {
	private PhoneGap activity;

	public AdFadeOutRunnable(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AlphaAnimation fadeOut = new AlphaAnimation(1, 0);
		fadeOut.setDuration(1000);
		activity.adLayout.startAnimation(fadeOut);
		activity.adLayout.setVisibility(View.GONE);
		PhoneGap.getAdLatch().countDown();
	}
}
