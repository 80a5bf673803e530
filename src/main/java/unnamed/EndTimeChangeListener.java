/*
 * Preference listener for the end time. On each change it shows the chosen value followed by the
 * clock string as the list preference's summary, and it commits the value under endtime in the
 * preferences file named after the app package.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2414455.LocalSettingsActivity;
import cn.ralrotra.client2414455.R;

public final class EndTimeChangeListener implements
		Preference.OnPreferenceChangeListener {

	private LocalSettingsActivity activity;
	
	private ListPreference preference;

	public EndTimeChangeListener(LocalSettingsActivity owner, ListPreference preference) {
		this.activity = owner;
		this.preference = preference;
	}

	public final boolean onPreferenceChange(Preference paramPreference,
			Object paramObject) {
		this.preference.setSummary((String) paramObject + activity.getString(R.string.clock));
		SharedPreferences.Editor localEditor = activity.getSharedPreferences(
				"cn.ralrotra.client2414455_preferences", Context.MODE_PRIVATE).edit();
		localEditor.putString("endtime", (String) paramObject);
		localEditor.commit();
		// Returning true lets the preference framework accept and store the new value as well.
		return true;
	}
}
