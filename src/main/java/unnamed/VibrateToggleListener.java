package unnamed;

import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2414455.LocalSettingsActivity;
import cn.ralrotra.client2414455.R;

public final class VibrateToggleListener implements
		Preference.OnPreferenceChangeListener {
	
	private LocalSettingsActivity owner;
	
	private CheckBoxPreference preference;

	public VibrateToggleListener(LocalSettingsActivity local,
			CheckBoxPreference checkBoxPreference) {
		this.owner = local;
		this.preference = checkBoxPreference;
	}

	public final boolean onPreferenceChange(Preference paramPreference,
			Object paramObject) {
		if ((Boolean) paramObject) {
			this.preference.setSummary(this.owner
					.getString(R.string.enable));
		} else {
			this.preference.setSummary(this.owner
					.getString(R.string.disable));
		}
		this.owner.getSharedPreferences("cn.ralrotra.client2414455_preferences", 0)
				.edit().putBoolean("vibrate", (Boolean) paramObject).commit();
		return true;
	}
}
