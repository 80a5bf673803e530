/*
 * Reacts to the vibrate checkbox by showing the enable or disable text as its summary and
 * committing the new value under vibrate in the preferences file named after the app package.
 * Returning true lets the checkbox keep the change, and a value that is not a Boolean would fail
 * the cast.
 */
package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2414455.LocalSettingsActivity;
import cn.ralrotra.client2414455.R;

public final class VibrateToggleListener implements
		Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity owner;
	
	private CheckBoxPreference preference;

	public VibrateToggleListener(LocalSettingsActivity owner,
			CheckBoxPreference checkBoxPreference) {
		this.owner = owner;
		this.preference = checkBoxPreference;
	}

	public final boolean onPreferenceChange(Preference pref,
			Object newValue) {
		if ((Boolean) newValue) {
			this.preference.setSummary(this.owner
					.getString(R.string.enable));
		} else {
			this.preference.setSummary(this.owner
					.getString(R.string.disable));
		}
		this.owner.getSharedPreferences("cn.ralrotra.client2414455_preferences", 0)
				.edit().putBoolean("vibrate", (Boolean) newValue).commit();
		return true;
	}
}
