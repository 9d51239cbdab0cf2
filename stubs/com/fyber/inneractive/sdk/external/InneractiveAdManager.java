// Stand-in for the Inneractive SDK's entry point: keeps the start, privacy and video settings the adapter hands it.
package com.fyber.inneractive.sdk.external;

import android.content.Context;
import android.text.TextUtils;

public class InneractiveAdManager {

    private static boolean initialized;
    private static int logLevel;
    /**
     * Privacy values as last set; null while the adapter has left them untouched.
     */
    public static String gdprConsentString;
    public static Boolean gdprConsent;
    public static Boolean doNotSell;
    public static Boolean childDirected;
    public static boolean muteVideo;

    public static String getVersion() {
        return "8.3.7";
    }

    public static boolean wasInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String appId, OnFyberMarketplaceInitializedListener listener) {
        if (context == null || TextUtils.isEmpty(appId)) {
            listener.onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus.INVALID_APP_ID);
            return;
        }
        initialized = true;
        listener.onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY);
    }

    /**
     * Ends the started state and forgets every setting, as before the first initialize.
     */
    public static void destroy() {
        initialized = false;
        gdprConsentString = null;
        gdprConsent = null;
        doNotSell = null;
        childDirected = null;
        muteVideo = false;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static void setGdprConsentString(String consentString) {
        gdprConsentString = consentString;
    }

    public static void setGdprConsent(boolean consent) {
        gdprConsent = consent;
    }

    public static void setDoNotSell(boolean value) {
        doNotSell = value;
    }

    public static void setChildDirected(boolean value) {
        childDirected = value;
    }

    public static void setMuteVideo(boolean mute) {
        muteVideo = mute;
    }
}
