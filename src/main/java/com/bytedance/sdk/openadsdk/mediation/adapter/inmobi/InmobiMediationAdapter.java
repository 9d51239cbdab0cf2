/*
 * Entry point through which the mediation host drives InMobi. It initializes the InMobi SDK once
 * per process, and it builds one InMobi ad wrapper per load request, choosing the wrapper by ad
 * format. Consent is computed on the calling thread; SDK init and every ad construction and load
 * are then posted to the UI thread. Results reach the host only through the supplied callbacks.
 * Any Throwable raised synchronously inside the posted work is reported as
 * ERROR_ADN_INTERNAL_THROWABLE.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi;

import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.*;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad.InmobiBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad.InmobiInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad.InmobiNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad.InmobiNativeBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad.InmobiRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.inmobi.sdk.InMobiSdk;
import com.inmobi.sdk.SdkInitializationListener;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class InmobiMediationAdapter extends PAGMAdapter {

    /**
     * Static, so the guard applies across all adapter instances in the process, not per object.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean();

    @Override
    public String getSDKVersionInfo() {
        return InMobiSdk.getVersion();
    }

    @Override
    public String getAdapterVersion() {
        return "10.8.2.3";
    }

    @Override
    public void initialize(PAGMInitConfiguration configuration, PAGMInitializationCompleteCallback callback) {
        // A call gets past this check only when no start has begun or the last one failed, which
        // clears the flag. A later call after a successful start is told of it at once.
        if (!initialized.compareAndSet(false, true)) {
            if (InMobiSdk.isSDKInitialized()) {
                callback.onInitializationSucceeded();
            }
            return;
        }

        PAGMLog.d(TAG,"inmobi begin to init");
        Bundle bundle = configuration.getServerParameters();
        Context context = configuration.getContext();
        String accountId = bundle.getString(KEY_ACCOUNT_ID);

        // These checks run before anything is posted, so a bad context or an empty account id is
        // reported synchronously on the caller's thread.
        if (context == null) {
            initialized.set(false);
            callback.onInitializationFailed(getAdapterError(ERROR_INVALID_CONTEXT));
            return;
        }
        if (TextUtils.isEmpty(accountId)) {
            initialized.set(false);
            callback.onInitializationFailed(getAdapterError(ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // The consent object is built before posting, so the UI-thread task sees the GDPR value as
        // it was at call time.
        JSONObject consentObject = getConsentObject(configuration.getGdprConsent());
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    InMobiSdk.init(context, accountId, consentObject, new SdkInitializationListener() {
                        @Override
                        public void onInitializationComplete(Error error) {
                            // A null Error from InMobi means success. Otherwise the error text is
                            // wrapped under ERROR_ADN_INIT_ERROR.
                            if (error == null) {
                                callback.onInitializationSucceeded();
                                PAGMLog.d(TAG,"inmobi adn init success");
                            } else {
                                initialized.set(false);
                                PAGMErrorModel errorModel = new PAGMErrorModel(ERROR_ADN_INIT_ERROR, error.getLocalizedMessage());
                                callback.onInitializationFailed(errorModel);
                            }
                        }
                    });
                } catch (Throwable throwable) {
                    initialized.set(false);
                    callback.onInitializationFailed(new PAGMErrorModel(ERROR_ADN_INTERNAL_THROWABLE, "Failed to init ADN, internal error: "+throwable.getMessage()));
                    PAGMLog.e(TAG,"init inmobi fail",throwable.getMessage());
                }

            }
        });
    }

    @Override
    public void loadBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The default of 3 applies when the key is absent. Only 4 selects the
                    // native-rendered banner; every other value, including 3, gets the standard
                    // banner.
                    int subAdType = configuration.getServerParameters().getInt(KEY_SUB_AD_TYPE, 3);
                    if (subAdType == 4){
                        // A new wrapper is created for each request and is given the callback. The
                        // wrapper, not this adapter, reports the success or failure of the load.
                        new InmobiNativeBannerAd(configuration, callback).loadAd();
                    }else {
                        new InmobiBannerAd(configuration, callback).loadAd();
                    }
                } catch (Throwable throwable) {
                    callback.onFailure(new PAGMErrorModel(ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: "+throwable.getMessage()));
                    PAGMLog.e(TAG,"loadBannerAd",throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void loadNativeAd(PAGMNativeAdConfiguration configuration, PAGMAdLoadCallback<PAGMNativeAd> callback) {
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Same pattern as for banners: a fresh wrapper per request, with construction
                    // and load both on the UI thread.
                    new InmobiNativeAd(configuration,callback).loadAd();
                } catch (Throwable throwable) {
                    callback.onFailure(new PAGMErrorModel(ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: "+throwable.getMessage()));
                    PAGMLog.e(TAG,"loadNativeAd",throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void loadRewardAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each reward request gets its own wrapper, so concurrent loads do not share
                    // state here.
                    new InmobiRewardAd(configuration, callback).loadAd();
                } catch (Throwable throwable) {
                    callback.onFailure(new PAGMErrorModel(ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: "+throwable.getMessage()));
                    PAGMLog.e(TAG,"loadRewardAd",throwable.getMessage());
                }
            }
        });
    }

    @Override
    public void loadInterstitialAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        PAGMUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Interstitial loads follow the same per-request wrapper pattern and the same
                    // error handling.
                    new InmobiInterstitialAd(configuration, callback).loadAd();
                } catch (Throwable throwable) {
                    callback.onFailure(new PAGMErrorModel(ERROR_ADN_INTERNAL_THROWABLE, "Failed to load banner ad from ADN, internal error: "+throwable.getMessage()));
                    PAGMLog.e(TAG,"loadInterstitialAd",throwable.getMessage());
                }
            }
        });
    }

    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(Context context) {
        return getBannerSizeCollections();
    }
}
