/*
 * Reacts to a new choice in the interval list preference: the summary shows the matching label,
 * the value is written to the app's preferences file under "interval", and, when the configured
 * type is "http", CheckNewService is stopped and started again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2414455.CheckNewService;
import cn.ralrotra.client2414455.LocalSettingsActivity;
import cn.ralrotra.client2414455.R;

/**
 * Listener for the interval preference of the local settings.
 */
public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {

    /** Activity instance. */
    private LocalSettingsActivity activity;

    private ListPreference preference;

    /**
     * Constructor.
     * @param activity activity instance
     */
    public IntervalPreferenceListener(
            LocalSettingsActivity activity,
            ListPreference preference) {
        this.activity = activity;
        this.preference = preference;
    }

    /**
     * If the interval preference's value has been changed.
     * @param preference preference
     * @param newValue new value of the interval preference
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Linear search over the first three interval values; e.g. a newValue equal to
        // intervalValues[1] stops with i = 1 and shows intervalLabels[1]. With no match the loop
        // ends at i = 3.
        int i = 0;
        while (i < 3) {
            if (activity.intervalValues[i].equals(newValue)) {
                break;
            }
            i++;
        }
        this.preference.setSummary(activity.intervalLabels[i]);
        SharedPreferences settings = activity.getSharedPreferences(
                "cn.ralrotra.client2414455_preferences",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor settings_editor = settings.edit();
        // The cast requires newValue to be a String.
        settings_editor.putString("interval", (String) newValue);
        // commit() writes synchronously before the service restart below, so the new value is
        // already stored when the service starts again.
        settings_editor.commit();
        if (activity.getString(R.string.config_type).equals("http")) {
            Intent intent = new Intent(activity, CheckNewService.class);
            activity.stopService(intent);
            activity.startService(intent);
        }
        // Returning true lets the preference itself take the new value as well.
        return true;
    }

}
