/*
 * Posts the runnable from getHideAdRunnable to the activity's handler, to run after
 * adConfig.delayMs milliseconds. The click and touch listeners cancel it with removeCallbacks,
 * which only works if getHideAdRunnable returns the same instance each time.
 */
package unnamed;

import cn.ralrotra.client2414455.PhoneGap;

final class AdDelayRunnable implements Runnable {
	private StartupRunnable owner;

	AdDelayRunnable(StartupRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.activity.handler.postDelayed(PhoneGap.getHideAdRunnable(owner.activity), owner.activity.adConfig.delayMs);
	}
}
