/*
 * Boots the app under Robolectric, then checks three things: the ad SDK's app id, the bootstrap's
 * first ad-event log, and how the EventTracker dispatch function answers numbered requests.
 * Adjust's results show only as "Adjust" log lines that may appear later, so those checks poll
 * instead of asserting at once.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import androidx.test.platform.app.InstrumentationRegistry;

import app.startup.AppBootstrap;
import C7DF0MUPT517bMnU719o1mwc9af.EventTracker;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.Logger;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.torvolia.core.api.TUSDK;
import config.AdConfig;

import java.util.function.BiFunction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// The app as the device starts it: INTERNET granted at install, then App, then the launcher Activity.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
    // Adjust's own logger, left unlocked so that the test can read what Adjust queued.
    private static final Logger ADJUST_LOG = new Logger() {
        @Override
        public void lockLogLevel() {
        }
    };

    @Before
    public void start() {
        // Set before the Application exists, so Adjust logs through this logger from its first
        // start.
        AdjustFactory.setLogger(ADJUST_LOG);
        InstrumentationRegistry.getInstrumentation().getUiAutomation()
                .grantRuntimePermission("app.startup", Manifest.permission.INTERNET);
        // With lazy loading on, this call creates the Application, so creation comes after the
        // logger is set and the permission is granted.
        RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        // Raised after startup, so any level set while the app started is replaced by verbose.
        ADJUST_LOG.setLogLevel(LogLevel.VERBOSE, false);
    }

    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    /**
     * Polls up to 100 times, 100 ms apart (about ten seconds), idling the main looper each round
     * so that work posted to it runs. When the loop runs out, the final check decides the result.
     */
    private static boolean awaitAdjustLog(String text) throws InterruptedException {
        for (int i = 0; i < 100 && !logged("Adjust", text); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        return logged("Adjust", text);
    }

    @Test
    public void launcherStartsTheSdkAndShowsTheInterstitial() {
        assertEquals(AdConfig.appId, TUSDK.appId);
        assertTrue(logged(AppBootstrap.TAG, "ad event 0 for " + AdConfig.placementId));
    }

    @Test
    public void dispatchHandsEachRequestToAdjust() throws InterruptedException {
        // Each call passes a numbered code and its arguments. The checked calls with codes 1 to 3
        // return TRUE and are confirmed through Adjust's log. Code 4 must come to equal the
        // device's advertising id, and codes 5 and 6 give null.
        BiFunction<Integer, Object[], Object> dispatch = EventTracker.INSTANCE.asBiFunction();
        assertEquals(Boolean.TRUE, dispatch.apply(2, new Object[] {"purchase"}));
        assertTrue(awaitAdjustLog("'abc123'"));
        dispatch.apply(2, new Object[] {"no_such_event"});
        assertTrue(awaitAdjustLog("Missing Event Token"));
        assertEquals(Boolean.TRUE, dispatch.apply(1, new Object[] {3}));
        assertTrue(awaitAdjustLog("Event Token can't be empty"));
        assertEquals(Boolean.TRUE, dispatch.apply(3, new Object[] {0.25}));
        assertTrue(awaitAdjustLog("Ad revenue object not initialized correctly"));
        String deviceAdId = AdvertisingIdClient.getAdvertisingIdInfo(null).getId();
        // The advertising id can arrive late, so code 4 is polled on the same schedule as the
        // logs.
        for (int i = 0; i < 100 && !deviceAdId.equals(dispatch.apply(4, new Object[0])); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(deviceAdId, dispatch.apply(4, new Object[0]));
        assertNull(dispatch.apply(5, new Object[0]));
        assertNull(dispatch.apply(6, new Object[0]));
    }
}
