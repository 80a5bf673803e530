/*
 * Runs PhoneGap.initWebView on the handler's thread; StartupRunnable posts it before waiting for
 * the ad to close.
 */
package unnamed;

import cn.ralrotra.client2414455.PhoneGap;

final class StartupStepRunnable implements Runnable {
	private StartupRunnable owner;

	StartupStepRunnable(StartupRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		PhoneGap.initWebView(owner.activity);
	}
}
