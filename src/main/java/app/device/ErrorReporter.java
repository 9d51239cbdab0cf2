package app.device;

import android.util.Log;

// Reports errors to the log.
public abstract class ErrorReporter {
    public static final String TAG = "ErrorReporter";

    public static void reportError(Exception e) {
        Log.e(TAG, "error reported", e);
    }
}
