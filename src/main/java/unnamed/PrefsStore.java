package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file.
 */
public final class PrefsStore {

    private final SharedPreferences prefs;

    public PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public final void putString(String key, String value) {
        // commit writes to disk before it returns, so the value is kept even if the process ends
        // next.
        prefs.edit().putString(key, value).commit();
    }

    public final void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }
}
