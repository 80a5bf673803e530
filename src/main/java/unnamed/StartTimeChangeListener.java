/*
 * Preference listener for the start time. It shows the chosen value with the clock string appended
 * as the summary, so a value of 8 reads as 8 followed by that text. It commits the value under
 * starttime in the preferences file named after the app package and returns true so the list
 * preference also keeps it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2414455.LocalSettingsActivity;
import cn.ralrotra.client2414455.R;

public final class StartTimeChangeListener implements
			Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	
	private ListPreference preference;

	public StartTimeChangeListener(LocalSettingsActivity owner, ListPreference preference) {
		this.activity = owner;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference pref,
			Object newValue) {
		this.preference.setSummary((String) newValue + activity.getString(R.string.clock));
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"cn.ralrotra.client2414455_preferences", 0).edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		return true;
	}
}
