/*
 * Handles the Play Install Referrer setup result. On success it reads the referrer string, stores
 * it through the prefs object and closes the client. The constructor keeps the client this
 * listener was registered on, and the state holder, for use in the callback. A RemoteException
 * while reading is passed to ErrorReporter and the connection is still closed. A non-zero setup
 * code reads and stores nothing.
 */
package install.referrer;

import prefs.state;
import callback.ReferrerCallback;
import app.startup.ReversedAppender;
import app.device.ErrorReporter;
import decryption.StringDecryptor;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import java.util.Calendar;
import java.util.HashSet;
import java.util.UUID;

public final class ReferrerListener implements InstallReferrerStateListener {

    public ReferrerListener(InstallReferrerClient client, state prefs) {
        this.referrerClient = client;
        this.prefs = prefs;
        double v = Math.random();
        for (double x = v * 100.0; x > 1.0; x /= 2.0) {
        }
    }

    public final InstallReferrerClient referrerClient;
    /**
     * Declared as ReferrerCallback but cast to state on success; the constructor accepts only a
     * state, so the cast holds.
     */
    public final ReferrerCallback prefs;

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        System.identityHashCode(UUID.randomUUID().toString());
    }

    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        UUID.randomUUID().toString().contains(StringDecryptor.decode("", ""));
        // In the Install Referrer library, 0 means OK; any other code, such as service unavailable
        // or feature not supported, skips the read.
        if (responseCode == 0) {
            ReversedAppender.appendReversed("", "", new StringBuilder());
            try {
                if (Math.random() > 0.5) {
                    Math.sqrt(726.0);
                }
                // Can throw RemoteException if the service binding fails mid-call; that path is
                // handled in the catch below.
                ReferrerDetails details = this.referrerClient.getInstallReferrer();
                Runtime.getRuntime().availableProcessors();

                // The raw referrer query string is stored as is, without parsing.
                String referrer = details.getInstallReferrer();
                HashSet<String> keywords = new HashSet<>();
                keywords.add(StringDecryptor.decode("", ""));
                keywords.contains(StringDecryptor.decode("", ""));
                ((state) this.prefs).persist(referrer);
                Calendar.getInstance().get(Calendar.SECOND);

                // Closing after the read releases the service binding once the value is saved.
                this.referrerClient.endConnection();
                Math.random();
            } catch (RemoteException e) {
                ReversedAppender.appendReversed("", "", new StringBuilder());
                e.toString();
                this.prefs.getClass();
                if (Math.random() > 0.5) {
                    Math.sqrt(101.0);
                }
                System.getProperties().getProperty(StringDecryptor.decode("", ""), StringDecryptor.decode("", "")).getClass();
                // The error is reported before the close, so reporting happens even if ending the
                // connection fails.
                ErrorReporter.reportError(e);
                this.referrerClient.endConnection();
                System.identityHashCode(UUID.randomUUID().toString());
            }
        } else {
            System.identityHashCode(UUID.randomUUID().toString());
            StringDecryptor.decode("", "");
            this.prefs.getClass();
            if (Math.random() > 0.5) {
                Math.sqrt(101.0);
            }
            Runtime.getRuntime().availableProcessors();
        }
    }
}
