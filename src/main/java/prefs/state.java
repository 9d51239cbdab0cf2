package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import callback.ReferrerCallback;

// The app's install state, kept in its preferences.
public final class state implements ReferrerCallback {
    public static final String FILE = "install_state";
    public static final String KEY_REFERRER = "install_referrer";

    private final SharedPreferences preferences;

    public state(Context context) {
        preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void persist(String referrer) {
        preferences.edit().putString(KEY_REFERRER, referrer).apply();
    }
}
