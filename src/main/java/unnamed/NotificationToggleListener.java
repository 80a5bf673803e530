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

	public final boolean onPreferenceChange(Preference paramPreference,
			Object paramObject) {
		SharedPreferences.Editor localEditor = activity.getSharedPreferences(
				"cn.ralrotra.client2414455_preferences", 0).edit();
		if ((Boolean) paramObject) {
			if (activity.getString(R.string.config_type).equals("http")) {
				Intent localIntent1 = new Intent(activity,
						CheckNewService.class);
				
				activity.startService(localIntent1);
				
			}
			if (activity.getString(R.string.config_type).equals("socket")) {
				Intent localIntent2 = new Intent(activity,
						TuisongService.class);
				activity.startService(localIntent2);
			}
			
			this.preference.setSummary(activity.getString(R.string.enable));
			localEditor.putBoolean("bgnotification", true);
			localEditor.commit();
		} else {
			if (activity.getString(R.string.config_type)
					.equals("http")) {
				Intent localIntent3 = new Intent(activity,
						CheckNewService.class);
				activity.stopService(localIntent3);
			}
			if (activity.getString(R.string.config_type).equals("socket")) {
				Intent localIntent4 = new Intent(activity,
						TuisongService.class);
				activity.stopService(localIntent4);
			}
			this.preference.setSummary(activity.getString(R.string.disable));
			localEditor.putBoolean("bgnotification", false);
			localEditor.commit();
		}
		return true;
	}
}
