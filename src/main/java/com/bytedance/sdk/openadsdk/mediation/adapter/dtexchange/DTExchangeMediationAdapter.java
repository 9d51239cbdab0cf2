/*
 * Connects the mediation framework to the Inneractive ad SDK. initialize starts the SDK once with
 * the server-supplied app id and applies privacy settings. The load methods each build a
 * per-format ad object that runs its own request and reports through the callback it was given.
 * Interstitial requests go to one of two classes depending on a server parameter, while banner and
 * reward requests each map to a single class. Error objects, privacy updates and the banner size
 * list all come from DTExchangeAdapterUtils.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.ad.DTExchangeBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.ad.DTExchangeInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.ad.DTExchangeInterstitialRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.ad.DTExchangeRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

public class DTExchangeMediationAdapter extends PAGMAdapter {

    private static final String TAG = "DTExchange";

    /**
     * Returns the version string reported by the Inneractive SDK itself, while getAdapterVersion
     * returns a fixed string belonging to this adapter.
     */
    @Override
    public String getSDKVersionInfo() {
        return InneractiveAdManager.getVersion();
    }

    @Override
    public String getAdapterVersion() {
        return "8.3.7.2";
    }

    @Override
    public void initialize(PAGMInitConfiguration initConfiguration, final PAGMInitializationCompleteCallback initializeCompleteCallback) {
        // The SDK keeps its initialized state globally, so this check runs first and a repeat call
        // succeeds even when this configuration lacks an app id or context.
        if (InneractiveAdManager.wasInitialized()){
            initializeCompleteCallback.onInitializationSucceeded();
            return;
        }
        Bundle serverParameters = initConfiguration.getServerParameters();
        final String appId = serverParameters.getString("app_id");
        Context context = initConfiguration.getContext();
        // A missing or empty app_id fails with code 101 before the context is looked at, so when
        // both are absent the caller sees 101, not 104.
        if (TextUtils.isEmpty(appId)) {
            initializeCompleteCallback.onInitializationFailed(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_INVALID_APP_ID));
            return;
        }

        if (context == null) {
            initializeCompleteCallback.onInitializationFailed(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }

        // Privacy flags are applied before the SDK's initialize is called, so the SDK starts with
        // them already set.
        DTExchangeAdapterUtils.updatePrivacyConsent(initConfiguration.getChildDirected(), initConfiguration.getDoNotSell(), initConfiguration.getGdprConsent());

        // The verbose log level is set only in debug mode; otherwise the SDK keeps its own default
        // level.
        if (initConfiguration.isDebug()) {
            InneractiveAdManager.setLogLevel(Log.VERBOSE);
        }

        // Initialization is asynchronous, and its result reaches the framework only through this
        // listener. Any status other than SUCCESSFULLY is converted into an adapter error by
        // DTExchangeAdapterUtils.
        InneractiveAdManager.initialize(context, appId, new OnFyberMarketplaceInitializedListener() {
            @Override
            public void onFyberMarketplaceInitialized(OnFyberMarketplaceInitializedListener.FyberInitStatus fyberStatus) {
                if (OnFyberMarketplaceInitializedListener.FyberInitStatus.SUCCESSFULLY == fyberStatus) {
                    initializeCompleteCallback.onInitializationSucceeded();
                } else {
                    initializeCompleteCallback.onInitializationFailed(DTExchangeAdapterUtils.getAdapterError(fyberStatus));
                }
            }
        });
        // The GDPR consent string is read again from the server parameters and handed to the SDK
        // after initialize has been started. An empty or missing string leaves the SDK's consent
        // string unchanged.
        String gdprConsentString = DTExchangeAdapterUtils.getGDPRConsentString(initConfiguration.getServerParameters());
        if (!TextUtils.isEmpty(gdprConsentString)) {
            InneractiveAdManager.setGdprConsentString(gdprConsentString);
        }

    }

    /**
     * The offered banner sizes do not depend on the context argument; the collection comes
     * entirely from DTExchangeAdapterUtils.
     */
    @Override
    public PAGMBannerUtils.PAGMBannerCollection supportBannerSizeCollection(Context context) {
        return DTExchangeAdapterUtils.getBannerSizeCollection();
    }

    /**
     * Each load creates a new ad object that owns its own request, and the result arrives later
     * through the callback rather than from this method.
     */
    @Override
    public void loadBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        DTExchangeBannerAd dtExchangeBannerAd = new DTExchangeBannerAd(configuration, callback);
        dtExchangeBannerAd.loadAd();
    }

    @Override
    public void loadRewardAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        DTExchangeRewardAd dtExchangeRewardAd = new DTExchangeRewardAd(configuration, callback);
        dtExchangeRewardAd.loadAd();

    }

    @Override
    public void loadInterstitialAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        Bundle serverParameters = configuration.getServerParameters();
        // 16 = plain interstitial, 17 = rewarded interstitial
        int subAdType = serverParameters.getInt("sub_ad_type", 16);
        // getInt falls back to 16 when the key is absent, so only an explicit 17 picks
        // DTExchangeInterstitialRewardAd. A missing key, 16 or 0 all pick
        // DTExchangeInterstitialAd. Both classes report through the same interstitial callback
        // type.
        if (subAdType == 17) {
            DTExchangeInterstitialRewardAd exchangeRewardAd = new DTExchangeInterstitialRewardAd(configuration, callback);
            exchangeRewardAd.loadAd();
        } else {
            DTExchangeInterstitialAd exchangeInterstitialAd = new DTExchangeInterstitialAd(configuration, callback);
            exchangeInterstitialAd.loadAd();
        }
    }
}
