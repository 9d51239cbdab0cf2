package app.startup;

import android.content.Context;
import android.util.Log;

import com.torvolia.core.api.TUAdInfo;

// What the app keeps from its start.
public abstract class AppBootstrap {
    public static final String TAG = "AppBootstrap";

    // The application context, kept by App at start.
    public static Context context;

    public static Context getContext() {
        return context;
    }

    // Logs an ad event: its type, the ad unit and the ad info.
    public static void logMessage(int type, TUAdInfo info, String adUnitId) {
        Log.i(TAG, "ad event " + type + " for " + adUnitId + ": " + info);
    }
}
