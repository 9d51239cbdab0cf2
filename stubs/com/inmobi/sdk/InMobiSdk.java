// Stand-in for the InMobi SDK's entry point: keeps the consent and age flag it is given.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiSdk {

    private static JSONObject gdprConsent;
    private static boolean ageRestricted;
    private static boolean initialized;

    private InMobiSdk() {
    }

    public static String getVersion() {
        return "10.8.2";
    }

    /**
     * This stub ignores the context and account ID and always reports success, where InMobi's SDK
     * can report an initialization error.
     */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        gdprConsent = consent;
        initialized = true;
        listener.onInitializationComplete(null);
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static void updateGDPRConsent(JSONObject consent) {
        gdprConsent = consent;
    }

    public static JSONObject getGDPRConsent() {
        return gdprConsent;
    }

    public static void setIsAgeRestricted(boolean restricted) {
        ageRestricted = restricted;
    }

    public static boolean isAgeRestricted() {
        return ageRestricted;
    }
}
