/*
 * Shared helpers for the DT Exchange adapter: they turn adapter-side error codes, SDK start
 * statuses and request error codes into PAGMErrorModel values, hand the integer privacy flags and
 * the mute setting to the Inneractive SDK, and list the banner sizes the adapter offers.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

import java.util.ArrayList;

/**
 * Static helpers only. The error codes here feed every PAGMErrorModel the adapter reports.
 */
public class DTExchangeAdapterUtils {

    /**
     * 100 is for init failures and 200 for failed ad requests. 101 to 105 are adapter-side checks
     * that getAdapterError(int) gives fixed messages.
     */
    public static final int ERROR_ADN_INIT_ERROR = 100;
    public static final int ERROR_INVALID_APP_ID = 101;
    public static final int ERROR_INVALID_AD_SLOT_ID = 102;
    public static final int ERROR_AD_NOT_READY = 103;
    public static final int ERROR_INVALID_CONTEXT = 104;
    public static final int ERROR_INVALID_BANNER_SIZE = 105;
    public static final int ERROR_ADN_REQUEST_ERROR = 200;
    public static final String KEY_GDPR_CONSENT_STRING = "gdpr_consent_string";
    public static final String KEY_MUTE = "mute";

    /**
     * Keeps the caller's code and picks a message. Unlisted codes, including 100 and 200, fall to
     * the default, for example 100 gives "DTExchange Adapter error Code: 100".
     */
    public static PAGMErrorModel getAdapterError(int code) {
        String message;
        switch (code) {
            case ERROR_INVALID_APP_ID:
                message = "invalid app id";
                break;
            case ERROR_INVALID_AD_SLOT_ID:
                message = "invalid ad slot id";
                break;
            case ERROR_AD_NOT_READY:
                message = "ad is not ready";
                break;
            case ERROR_INVALID_CONTEXT:
                message = "context might be null";
                break;
            case ERROR_INVALID_BANNER_SIZE:
                message = "invalid banner size";
                break;
            default:
                message = "DTExchange Adapter error Code: " + code;
                break;
        }
        return new PAGMErrorModel(code, message);
    }

    /**
     * Always reports code 100, with the status's string form appended to the message.
     */
    public static PAGMErrorModel getAdapterError(OnFyberMarketplaceInitializedListener.FyberInitStatus status) {
        return new PAGMErrorModel(ERROR_ADN_INIT_ERROR, "DTExchange init failed: " + status);
    }

    /**
     * Always reports code 200, so every SDK request error shares one code and differs only in
     * message text.
     */
    public static PAGMErrorModel getAdapterError(InneractiveErrorCode errorCode) {
        return new PAGMErrorModel(ERROR_ADN_REQUEST_ERROR, "DTExchange request failed: " + errorCode);
    }

    /**
     * Each value is -1 (not set, the SDK is left as it is), 1 (yes) or anything else (no).
     */
    public static void updatePrivacyConsent(int childDirected, int doNotSell, int gdprConsent) {
        // Example: (1, 0, -1) sets child-directed true and do-not-sell false, and leaves GDPR
        // consent untouched.
        if (childDirected != -1) {
            InneractiveAdManager.setChildDirected(childDirected == 1);
        }
        if (doNotSell != -1) {
            InneractiveAdManager.setDoNotSell(doNotSell == 1);
        }
        if (gdprConsent != -1) {
            InneractiveAdManager.setGdprConsent(gdprConsent == 1);
        }
    }

    public static String getGDPRConsentString(Bundle serverParameters) {
        // Returns null when the key is absent.
        return serverParameters.getString(KEY_GDPR_CONSENT_STRING);
    }

    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollection() {
        // A new list on each call, holding 320x50 then 300x250.
        ArrayList<PAGMBannerSize> supportedSizes = new ArrayList<>();
        supportedSizes.add(new PAGMBannerSize(320, 50));
        supportedSizes.add(new PAGMBannerSize(300, 250));
        return new PAGMBannerUtils.PAGMBannerCollection(supportedSizes, false);
    }

    public static void setMuteAudioStatus(PAGMAdConfiguration configuration) {
        // Bundle.getBoolean returns false when the key is missing, so video stays unmuted unless
        // mute is set true.
        InneractiveAdManager.setMuteVideo(configuration.getServerParameters().getBoolean(KEY_MUTE));
    }
}
