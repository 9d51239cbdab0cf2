package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.startup.AppBootstrap;

// The app's secret values, kept in its private preferences.
public final class SecurePrefs {
    public static final String FILE = "secure_prefs";

    public static SecurePrefs store;

    private final SharedPreferences preferences;

    private SecurePrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // Opens the store once, from the application context.
    public static void warmUp() {
        if (store == null) {
            store = new SecurePrefs(AppBootstrap.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE));
        }
    }

    public String readSecret(String key) {
        return preferences.getString(key, null);
    }

    public void writeSecret(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
