// Stand-in for the device store's install-referrer service. The referrer it reports is the system property
// "install.referrer"; with none set the service answers FEATURE_NOT_SUPPORTED.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.RemoteException;

public class InstallReferrerClient {
    public static final int OK = 0;
    public static final int FEATURE_NOT_SUPPORTED = 2;
    public static final String REFERRER_PROPERTY = "install.referrer";

    private boolean connected;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    /**
     * This calls the listener before returning, on the caller's thread, unlike the library, whose
     * client answers only once the store's service has bound.
     */
    public void startConnection(InstallReferrerStateListener listener) {
        connected = System.getProperty(REFERRER_PROPERTY) != null;
        listener.onInstallReferrerSetupFinished(connected ? OK : FEATURE_NOT_SUPPORTED);
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!connected) {
            throw new RemoteException("install referrer service not connected");
        }
        return new ReferrerDetails(System.getProperty(REFERRER_PROPERTY));
    }

    public void endConnection() {
        connected = false;
    }
}
