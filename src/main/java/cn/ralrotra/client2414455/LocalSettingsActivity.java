package cn.ralrotra.client2414455;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.EndTimeChangeListener;
import unnamed.IntervalPreferenceListener;
import unnamed.NotificationToggleListener;
import unnamed.StartTimeChangeListener;
import unnamed.VibrateToggleListener;

/** Background notifications on or off, how often they are checked, quiet hours and vibration. */
public class LocalSettingsActivity extends PreferenceActivity {

    /** The interval choices in minutes, and their labels. */
    public String[] intervalValues;
    public String[] intervalLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before the findPreference calls, which find nothing until the XML is
        // added.
        addPreferencesFromResource(R.xml.localsettings);
        // Both arrays are read before the listeners are made, since each listener is handed this
        // activity.
        intervalValues = getResources().getStringArray(R.array.interval_values);
        intervalLabels = getResources().getStringArray(R.array.interval_labels);
        // Each key must match one in localsettings. A missing key gives null, and setting its
        // listener then throws.
        CheckBoxPreference notification = (CheckBoxPreference) findPreference("bgnotification");
        notification.setOnPreferenceChangeListener(new NotificationToggleListener(this, notification));
        ListPreference interval = (ListPreference) findPreference("interval");
        interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
        ListPreference start = (ListPreference) findPreference("starttime");
        start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
        ListPreference end = (ListPreference) findPreference("endtime");
        end.setOnPreferenceChangeListener(new EndTimeChangeListener(this, end));
        CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
        vibrate.setOnPreferenceChangeListener(new VibrateToggleListener(this, vibrate));
    }
}
