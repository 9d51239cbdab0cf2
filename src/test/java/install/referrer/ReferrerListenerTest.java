/*
 * Drives ReferrerListener through the install-referrer client, whose answer depends on a system
 * property, and reads back what the listener saved in the app's preferences. The client here calls
 * the listener before startConnection returns, so each assertion sees the finished result. The
 * property is cleared after every test so that one test's referrer cannot reach the next.
 */
package install.referrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.RemoteException;

import org.robolectric.RuntimeEnvironment;

import com.android.installreferrer.api.InstallReferrerClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import prefs.state;

@RunWith(RobolectricTestRunner.class)
public class ReferrerListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void clearReferrer() {
        System.clearProperty(InstallReferrerClient.REFERRER_PROPERTY);
    }

    /**
     * Null means the listener stored no referrer.
     */
    private String kept() {
        return context.getSharedPreferences(state.FILE, Context.MODE_PRIVATE).getString(state.KEY_REFERRER, null);
    }

    private ReferrerListener connect() {
        InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();
        ReferrerListener listener = new ReferrerListener(client, new state(context));
        client.startConnection(listener);
        return listener;
    }

    @Test
    public void referrerFromTheStoreIsPersisted() {
        System.setProperty(InstallReferrerClient.REFERRER_PROPERTY, "utm_source=test");
        connect();
        assertEquals("utm_source=test", kept());
    }

    @Test
    public void notOkResponsePersistsNothing() {
        connect();
        assertNull(kept());
    }

    @Test
    public void remoteExceptionIsReported() {
        // With no property set, the client stays unconnected, so a forced OK makes
        // getInstallReferrer throw RemoteException. The test expects that exception to be logged
        // under the error reporter's tag and no referrer to be kept.
        connect().onInstallReferrerSetupFinished(InstallReferrerClient.OK);
        assertNull(kept());
        assertTrue(ShadowLog.getLogsForTag(app.device.ErrorReporter.TAG).stream()
                .anyMatch(log -> log.throwable instanceof RemoteException));
    }
}
