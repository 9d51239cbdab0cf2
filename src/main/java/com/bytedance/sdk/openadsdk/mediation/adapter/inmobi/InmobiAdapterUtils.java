/*
 * Shared helpers for the InMobi adapter: they turn adapter-side error codes and InMobi request
 * statuses into PAGMErrorModel values, read the placement id and request type from server
 * parameters, and turn the integer GDPR and COPPA flags into InMobi SDK calls. All members are
 * static and stateless, so any adapter or ad class can call them in any order. The consent JSON
 * built here is passed to InMobi at initialization and again whenever privacy status is updated.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.sdk.InMobiSdk;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InmobiAdapterUtils {

    /**
     * Codes 100–108 are produced by the adapter itself, codes 300–301 come from show and reward
     * failures, and the 200–221 range is produced only by mapping an InMobi request status.
     */
    public static final int ERROR_ADN_INIT_ERROR = 100;
    public static final int ERROR_INVALID_CONTEXT = 101;
    public static final int ERROR_INVALID_APP_ID = 102;
    public static final int ERROR_INVALID_APP_KEY = 103;
    public static final int ERROR_INVALID_AD_SLOT_ID = 104;
    public static final int ERROR_INVALID_BANNER_SIZE = 105;
    public static final int ERROR_EMPTY_NATIVE_MEDIA_VIEW = 106;
    public static final int ERROR_INVALID_NATIVE_AD = 107;
    public static final int ERROR_ADN_INTERNAL_THROWABLE = 108;
    public static final int ERROR_AD_SHOW_FAILED = 300;
    public static final int ERROR_AD_REWARD_FAILED = 301;
    public static final String TAG = "inmobi_in_pangle";
    /**
     * The three keys below are read from the server-parameter Bundle supplied with each
     * configuration.
     */
    public static final String KEY_ACCOUNT_ID = "app_id";
    public static final String KEY_AD_PLACEMENT_ID = "adn_slot_id";
    public static final String KEY_SUB_AD_TYPE = "sub_ad_type";

    /**
     * Codes without their own case, including ERROR_ADN_INIT_ERROR, fall into the default message.
     * The code passed in is returned unchanged, so callers can still tell the codes apart.
     */
    public static PAGMErrorModel getAdapterError(int code) {
        String message;
        switch (code) {
            case ERROR_ADN_INIT_ERROR:
            default:
                message = "Inmobi Adapter error Code: ";
                break;
            case ERROR_INVALID_CONTEXT:
                message = "context might be null";
                break;
            case ERROR_INVALID_APP_ID:
                message = "invalid app id";
                break;
            case ERROR_INVALID_APP_KEY:
                message = "invalid app key";
                break;
            case ERROR_INVALID_AD_SLOT_ID:
                message = "invalid ad slot id";
                break;
            case ERROR_INVALID_NATIVE_AD:
                message = "the returned ads have diverged";
                break;
            case ERROR_EMPTY_NATIVE_MEDIA_VIEW:
                message = "mediaView is empty";
                break;
            case ERROR_INVALID_BANNER_SIZE:
                message = "invalid banner size";
                break;
        }
        return new PAGMErrorModel(code, message);
    }

    /**
     * Each InMobi status code maps to a fixed number from 201 to 221, and any status not listed
     * maps to 200. The message always comes from the status itself. For example, NO_FILL becomes
     * code 203 carrying InMobi's own message.
     */
    public static PAGMErrorModel getInmobiAdnError(InMobiAdRequestStatus status) {
        int code;
        switch (status.getStatusCode()) {
            case NO_ERROR:
                code = 201;
                break;
            case NETWORK_UNREACHABLE:
                code = 202;
                break;
            case NO_FILL:
                code = 203;
                break;
            case REQUEST_INVALID:
                code = 204;
                break;
            case REQUEST_PENDING:
                code = 205;
                break;
            case REQUEST_TIMED_OUT:
                code = 206;
                break;
            case INTERNAL_ERROR:
                code = 207;
                break;
            case SERVER_ERROR:
                code = 208;
                break;
            case AD_ACTIVE:
                code = 209;
                break;
            case EARLY_REFRESH_REQUEST:
                code = 210;
                break;
            case AD_NO_LONGER_AVAILABLE:
                code = 211;
                break;
            case MISSING_REQUIRED_DEPENDENCIES:
                code = 212;
                break;
            case REPETITIVE_LOAD:
                code = 213;
                break;
            case GDPR_COMPLIANCE_ENFORCED:
                code = 214;
                break;
            case GET_SIGNALS_CALLED_WHILE_LOADING:
                code = 215;
                break;
            case LOAD_WITH_RESPONSE_CALLED_WHILE_LOADING:
                code = 216;
                break;
            case INVALID_RESPONSE_IN_LOAD:
                code = 217;
                break;
            case MONETIZATION_DISABLED:
                code = 218;
                break;
            case CALLED_FROM_WRONG_THREAD:
                code = 219;
                break;
            case CONFIGURATION_ERROR:
                code = 220;
                break;
            case LOW_MEMORY:
                code = 221;
                break;
            default:
                code = 200;
                break;
        }
        return new PAGMErrorModel(code, status.getMessage());
    }

    /**
     * Used for failures after loading. 300 and 301 get fixed messages, and every other code gets
     * the generic message while keeping its own value.
     */
    public static PAGMErrorModel getInmobiAdnError(int code) {
        String message;
        switch (code) {
            case ERROR_AD_SHOW_FAILED:
                message = "Inmobi ad failed to show";
                break;
            case ERROR_AD_REWARD_FAILED:
                message = "Inmobi reward ad failed to earn rewards";
                break;
            default:
                message = "Inmobi Adn error Code: ";
        }
        return new PAGMErrorModel(code, message);
    }

    /**
     * Returns 0 when the key is missing, empty or not a valid long. For example, "12ab" fails
     * parsing, logs an error and gives 0. Callers must treat 0 as "no placement".
     */
    public static long getPlacementId(Bundle bundle) {
        String placementId = bundle.getString(KEY_AD_PLACEMENT_ID);
        if (!TextUtils.isEmpty(placementId)) {
            try {
                return Long.parseLong(placementId);
            } catch (NumberFormatException e) {
                PAGMLog.e(TAG, "placement id cannot be casted to a Long type");
            }
        }
        return 0L;
    }

    /**
     * Only 320x50 and 300x250 are listed. The host matches a requested banner size against this
     * collection.
     */
    public static PAGMBannerUtils.PAGMBannerCollection getBannerSizeCollections() {
        ArrayList<PAGMBannerSize> supportedSizes = new ArrayList<>();
        supportedSizes.add(new PAGMBannerSize(320, 50));
        supportedSizes.add(new PAGMBannerSize(300, 250));
        return new PAGMBannerUtils.PAGMBannerCollection(supportedSizes, false);
    }

    /**
     * A value of -1 yields {"gdpr":0}. Any other value yields gdpr 1, plus gdpr_consent_available,
     * which is true only for 1. For example, 0 gives {"gdpr":1,"gdpr_consent_available":false}.
     */
    public static JSONObject getConsentObject(int gdprConsent) {
        JSONObject consentObject = new JSONObject();
        try {
            if (gdprConsent == -1) {
                consentObject.put("gdpr", 0);
            } else {
                consentObject.put("gdpr", 1);
                consentObject.put("gdpr_consent_available", gdprConsent == 1);
            }
        } catch (JSONException e) {
            PAGMLog.e(TAG, "getConsentObject", e.getMessage());
        }
        return consentObject;
    }

    /**
     * Consent is always pushed to InMobi. The age restriction is left untouched when coppa is -1;
     * otherwise it is set to true only for 1.
     */
    public static void updatePrivacyStatus(int gdprConsent, int userAgreeGrantAdConsent, int coppa) {
        PAGMLog.d(TAG, "gdpr you set is: ", gdprConsent, ", " + "coppa you set is: ", coppa);
        InMobiSdk.updateGDPRConsent(getConsentObject(gdprConsent));
        // A second consent object is built here only so it can be logged. It holds the same values
        // as the one sent above.
        PAGMLog.d(TAG, "Inmobi API updateGDPRConsent", "(", getConsentObject(gdprConsent), ")");

        if (coppa != -1) {
            PAGMLog.d(TAG, "Inmobi API setIsAgeRestricted", "(", coppa == 1, ")");
            InMobiSdk.setIsAgeRestricted(coppa == 1);
        }
    }

    /**
     * The bid is copied to the ad only when mediation_req_type is 1. An absent key reads as -1 and
     * is skipped, and a null AdMetaInfo is skipped as well.
     */
    public static void setCpmAfterAdLoaded(PAGMBaseAd pagmBaseAd, PAGMAdConfiguration configuration, AdMetaInfo adMetaInfo){
        int gmAdType = configuration.getServerParameters().getInt("mediation_req_type", -1);
        if (gmAdType == 1 && adMetaInfo != null) {
            pagmBaseAd.setClientBiddingCpm(adMetaInfo.getBid());
        }
    }
}
