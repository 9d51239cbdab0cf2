/*
 * Bridges the host mediation framework to the IronSource SDK in demand-only mode. initialize runs
 * once per process: it pushes privacy flags and debug mode into IronSource, prepares the shared
 * IronSourceManager, and starts the SDK for interstitial and rewarded-video units with the app key
 * from the server parameters. The load methods then build one ad object per request, keep it in a
 * public field, and call its loadAd, which reports back through the given load callback.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceInterstitialRewardedAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceManager;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceRewardedAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unused")
public class IronSourceMediationAdapter extends PAGMAdapter {

    private static final String TAG = "ironsource_in_pangle";
    public IronSourceInterstitialAd interstitialAd;
    public IronSourceInterstitialRewardedAd interstitialRewardedAd;
    public IronSourceRewardedAd ironSourceRewardedAd;
    /**
     * Static, so one flag covers every adapter instance. compareAndSet lets only the first
     * initialize call in the process do any work; every later call reports success at once. A call
     * that fails for a missing app_id clears the flag, so a later call can try again.
     */
    private static final AtomicBoolean isInitialized = new AtomicBoolean();


    @Override
    public String getSDKVersionInfo() {
        return IronSourceUtils.getSDKVersion();
    }

    @Override
    public String getAdapterVersion() {
        return "8.7.0.2";
    }

    @Override
    public void initialize(PAGMInitConfiguration configuration, final PAGMInitializationCompleteCallback callback) {

        if (isInitialized.compareAndSet(false, true)) {

            // Each privacy value follows the same rule: -1 leaves IronSource untouched, 1 becomes
            // "true" or consent granted, and any other value becomes "false" or denied. For
            // example, getDoNotSell() of 0 sets do_not_sell to "false".
            if (configuration.getDoNotSell() != -1) {
                IronSource.setMetaData("do_not_sell", configuration.getDoNotSell() == 1 ? "true" : "false");
            }

            if (configuration.getChildDirected() != -1) {
                IronSource.setMetaData("is_child_directed", configuration.getChildDirected() == 1 ? "true" : "false");
            }

            if (configuration.getGdprConsent() != -1) {
                IronSource.setConsent(configuration.getGdprConsent() == 1);
            }

            IronSource.setAdaptersDebug(configuration.isDebug());

            // The manager's listener is set before the SDK starts, ahead of any load that goes
            // through the manager.
            IronSourceManager.getInstance().setListener();

            Bundle params = configuration.getServerParameters();
            String appKey = params.getString("app_id");

            Context context = configuration.getContext();

            // An empty or absent app_id reports adapter error 101 and stops before
            // initISDemandOnly; the flag is cleared, so a later call can try again.
            if (TextUtils.isEmpty(appKey)) {
                isInitialized.set(false);
                callback.onInitializationFailed(IronSourceAdapterUtils.getAdapterError(IronSourceAdapterUtils.ERROR_INVALID_APP_ID));
                return;
            }
            IronSource.setMediationType("Pangle100");
            IronSource.initISDemandOnly(context, appKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);

            // Success is reported as soon as initISDemandOnly returns; no completion signal from
            // IronSource is awaited.
            callback.onInitializationSucceeded();
        } else {
            callback.onInitializationSucceeded();
        }
    }

    @Override
    public void loadInterstitialAd(
            PAGMInterstitialAdConfiguration configuration,
            PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        // sub_ad_type defaults to 16 when missing, and only 17 picks the rewarded-video backed
        // interstitial, so 16 or any other value gives a plain interstitial.
        int subAdType = configuration.getServerParameters().getInt("sub_ad_type", 16);
        if (subAdType == 17) {
            interstitialRewardedAd = new IronSourceInterstitialRewardedAd(configuration, callback);
            interstitialRewardedAd.loadAd();
        } else {
            interstitialAd = new IronSourceInterstitialAd(configuration, callback);
            interstitialAd.loadAd();
        }

    }

    @Override
    public void loadRewardAd(
            PAGMRewardAdConfiguration configuration,
            PAGMAdLoadCallback<PAGMRewardAd> callback) {
        ironSourceRewardedAd = new IronSourceRewardedAd(configuration, callback);
        ironSourceRewardedAd.loadAd();
    }
}
