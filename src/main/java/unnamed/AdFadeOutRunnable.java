package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client2414455.PhoneGap;

public final class AdFadeOutRunnable implements Runnable {
	private PhoneGap activity;

	public AdFadeOutRunnable(PhoneGap a) {
		activity = a;
	}

	@Override
	public final void run() {
		AlphaAnimation alphaA = new AlphaAnimation(1, 0);
		alphaA.setDuration(1000);
		activity.adLayout.startAnimation(alphaA);
		activity.adLayout.setVisibility(View.GONE);
		PhoneGap.getAdLatch().countDown();
	}
}
