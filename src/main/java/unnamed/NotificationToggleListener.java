/*
 * Turns background notifications on or off from a checkbox preference. The config_type string
 * picks the service that is started or stopped: http uses CheckNewService, socket uses
 * TuisongService, and any other value touches neither. In each case the summary shows the enable
 * or disable text, and bgnotification is committed to the preferences file named after the app
 * package.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2414455.CheckNewService;
import cn.ralrotra.client2414455.LocalSettingsActivity;
import cn.ralrotra.client2414455.R;
import cn.ralrotra.push.TuisongService;

public final class NotificationToggleListener implements Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity activity;
	
	private CheckBoxPreference preference;

	public NotificationToggleListener(LocalSettingsActivity owner, CheckBoxPreference preference) {
		this.activity = owner;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference changed,
			Object newValue) {
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.ralrotra.client2414455_preferences", 0).edit();
		// The new value arrives boxed; a CheckBoxPreference supplies a Boolean, and any other type
		// would fail this cast.
		if ((Boolean) newValue) {
			if (activity.getString(R.string.config_type).equals("http")) {
				activity.startService(new Intent(activity, CheckNewService.class));
				
			}
			if (activity.getString(R.string.config_type).equals("socket")) {
				activity.startService(new Intent(activity, TuisongService.class));
			}
			
			this.preference.setSummary(activity.getString(R.string.enable));
			editor.putBoolean("bgnotification", true);
			editor.commit();
		} else {
			if (activity.getString(R.string.config_type)
					.equals("http")) {
				activity.stopService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.config_type).equals("socket")) {
				activity.stopService(new Intent(activity, TuisongService.class));
			}
			this.preference.setSummary(activity.getString(R.string.disable));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the checkbox itself take the new state.
		return true;
	}
}
