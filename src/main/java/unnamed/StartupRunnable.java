/*
 * Coordinates startup on a background thread with two latches. It opens the login preferences and,
 * if an ad config exists and its interval since the last popup has passed, posts AdLayoutRunnable;
 * otherwise it counts down the init latch itself. Once the init latch opens, and if shouldShowAd
 * is true, it schedules the ad's delayed hide and records the popup time. It then posts web view
 * setup and waits on the ad latch before posting the URL load.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2414455.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartupRunnable implements Runnable {
	final PhoneGap activity;

	public StartupRunnable(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date currentDate = new Date();
		SharedPreferences prefs = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
		PhoneGap.setPrefsStore(activity, new PrefsStore(prefs));
		try {
			boolean showAdv = false;
			// 检测广告
			if (activity.adConfig != null) {
				String lastPopupDate = PhoneGap.getPrefsStore(activity).getString("LastAdvPopupDate", "1900-01-01 00:00:00");
				Date date = sdf.parse(lastPopupDate);
				// Example: with a 30-minute interval and a last popup at 10:00:00 the limit
				// becomes 10:30:00, so the ad shows only after that time. The default date lies
				// far in the past, so the ad shows on the first launch.
				date.setTime(date.getTime() + ((activity.adConfig.intervalMinutes * 1000) * 60));
				if (date.before(currentDate)) {
					activity.handler.post(new AdLayoutRunnable(this));
				} else {
					PhoneGap.getInitLatch().countDown();
				}
			} else {
				PhoneGap.getInitLatch().countDown();
			}
			// This wait needs the runnable to be off the handler's thread, because the
			// AdLayoutRunnable posted there is what counts the latch down.
			PhoneGap.getInitLatch().await();
			showAdv = PhoneGap.shouldShowAd(activity);
			if (showAdv) {
				activity.handler.post(new AdDelayRunnable(this));
				// The popup time is saved only when shouldShowAd is true.
				PhoneGap.getPrefsStore(activity).putString("LastAdvPopupDate", sdf.format(currentDate));
			} else {
				PhoneGap.getAdLatch().countDown();
			}
			activity.handler.post(new StartupStepRunnable(this));
			// The URL is loaded only after a tap, a touch or the delayed hide runnable counts down
			// the ad latch.
			PhoneGap.getAdLatch().await();

			activity.handler.post(new UrlLoadRunnable(this));

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
