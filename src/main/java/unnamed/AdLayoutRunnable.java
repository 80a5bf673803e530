/*
 * Builds the ad screen on the handler's thread: it installs the main content view and adds a
 * full-screen, centred ad layer with the configured background. For styles 0 and 1 it also adds an
 * image view, which IconLoadTask2 fills from adConfig.imageUrl. Any other style shows no ad.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2414455.PhoneGap;

final class AdLayoutRunnable implements Runnable {
	final StartupRunnable owner;

	AdLayoutRunnable(StartupRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		owner.activity.setContentView(PhoneGap.createContentView(owner.activity));
		owner.activity.adLayout = new LinearLayout(owner.activity);
		ViewGroup.LayoutParams adParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		owner.activity.adLayout.setLayoutParams(adParams);
		owner.activity.adLayout.setGravity(Gravity.CENTER);
		owner.activity.adLayout.setOrientation(LinearLayout.VERTICAL);
		owner.activity.adLayout.setBackgroundColor(owner.activity.adConfig.backgroundColor);
		// With touchToDismiss set, any touch on the layer hides the ad and counts down the ad
		// latch.
		if (owner.activity.adConfig.touchToDismiss) {
			owner.activity.adLayout.setOnTouchListener(new AdTouchListener(this));
		}
		switch (owner.activity.adConfig.style) {
		case 1:
		case 0:
			owner.activity.adImage = new ImageView(owner.activity);
			ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			owner.activity.adImage.setLayoutParams(imageParams);
			owner.activity.adLayout.addView(owner.activity.adImage);
			PhoneGap.getRootLayout(owner.activity).addView(owner.activity.adLayout);
			// The task's onPostExecute counts down the init latch whether or not the image loaded,
			// which unblocks StartupRunnable.
			new IconLoadTask2(owner.activity, owner.activity, owner.activity.adImage, owner.activity.adConfig.urlList).execute(new String[] { owner.activity.adConfig.imageUrl });
			break;
		default:
			// No IconLoadTask2 runs for other styles, so the init latch is counted down here
			// instead.
			PhoneGap.getInitLatch().countDown();
		}
	}
}
