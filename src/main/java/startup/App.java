/*
 * At process start, onCreate publishes the application context, starts Adjust from
 * adjust.properties, ties Adjust's session to activity resume and pause, and opens an install
 * referrer connection whose listener gets the client and a state for storing the result.
 */
package startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.android.installreferrer.api.InstallReferrerClient;

import app.startup.AppBootstrap;
import events.EventTokens;
import install.referrer.ReferrerListener;
import prefs.state;

// The application: keeps its context, starts Adjust and asks the store for the install referrer.
public final class App extends Application {
    public static int count;

    // A running count.
    public static int increment(int by) {
        // The compound assignment yields the new total: with count at 3, increment(2) stores and
        // returns 5.
        return count += by;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is published before Adjust or the referrer client starts.
        AppBootstrap.context = getApplicationContext();
        // Reading SETTINGS loads adjust.properties on first use; a missing app_token or
        // environment property comes back as null.
        Adjust.onCreate(new AdjustConfig(this, EventTokens.SETTINGS.getProperty("app_token"),
                EventTokens.SETTINGS.getProperty("environment")));
        // Registered in onCreate, which runs before any activity is created, so every activity's
        // resume and pause reach Adjust.
        registerActivityLifecycleCallbacks(new AdjustLifecycle());
        InstallReferrerClient client = InstallReferrerClient.newBuilder(this).build();
        client.startConnection(new ReferrerListener(client, new state(this)));
    }

    // Adjust's session follows the activities in front.
    private static final class AdjustLifecycle implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
