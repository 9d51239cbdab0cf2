package examples;

import android.Manifest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import startup.LauncherActivity;

// Starts the app under Robolectric as a device would: INTERNET granted at install, the Application that the
// manifest names, then the launcher Activity. Prints the log.
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        InstrumentationRegistry.getInstrumentation().getUiAutomation()
                .grantRuntimePermission("app.startup", Manifest.permission.INTERNET);
        RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        ShadowLooper.idleMainLooper();
    }
}
