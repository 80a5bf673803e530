/*
 * Loads the URL from the launching intent's "url" extra; StartupRunnable posts this once the ad
 * latch opens.
 */
package unnamed;

import cn.ralrotra.client2414455.PhoneGap;

final class UrlLoadRunnable implements Runnable {
	private StartupRunnable owner;

	UrlLoadRunnable(StartupRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		String url = owner.activity.getIntent().getStringExtra("url");
		PhoneGap.loadUrl(owner.activity, url);
	}
}
