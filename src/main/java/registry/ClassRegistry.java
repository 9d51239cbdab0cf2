package registry;

import android.app.Activity;

// The Activity in front, registered by itself.
public abstract class ClassRegistry {
    private static Activity current;

    public static void register(Activity activity) {
        current = activity;
    }

    public static Activity currentContext() {
        return current;
    }
}
