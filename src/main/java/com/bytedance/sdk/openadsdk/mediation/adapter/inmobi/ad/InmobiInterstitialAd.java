/*
 * Wraps an InMobi interstitial as a host mediation interstitial ad. loadAd checks the
 * configuration and requests an InMobiInterstitial whose listener passes load results to mCallback
 * and show events to the inherited pagmInterstitialAdCallback. showAd shows the loaded ad; a show
 * that cannot happen is reported as error 300.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

/**
 * Holds at most one InMobiInterstitial, made by loadAd; showAd and isReadyStatus act on whichever
 * one is current.
 */
public class InmobiInterstitialAd extends PAGMInterstitialAd {

    protected final PAGMInterstitialAdConfiguration mConfiguration;
    protected final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;
    /**
     * Null until a loadAd call passes both checks; each such call replaces it with a fresh
     * request.
     */
    private InMobiInterstitial mInMobiInterstitial;

    public InmobiInterstitialAd(PAGMInterstitialAdConfiguration configuration,
                                PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    /**
     * A null context fails with adapter error 101 and a placement id of 0 with 104, both before
     * any InMobiInterstitial exists; the request's own result arrives later through the listener.
     */
    public void loadAd() {
        Context context = mConfiguration.getContext();
        long placementId = InmobiAdapterUtils.getPlacementId(mConfiguration.getServerParameters());
        // The context is checked first, so a null context with a placement id of 0 is reported as
        // the context error alone; either early return leaves any ad from an earlier load in
        // place.
        if (context == null) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        if (placementId == 0) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // Privacy settings are handed to InmobiAdapterUtils before the ad is built, so this
        // happens before the request.
        InmobiAdapterUtils.updatePrivacyStatus(mConfiguration.getGdprConsent(),
                mConfiguration.getDoNotSell(), mConfiguration.getChildDirected());
        // The listener is bound here, so every event of this InMobiInterstitial reaches this
        // wrapper; the load reports its outcome only through it, since load() returns nothing.
        mInMobiInterstitial = new InMobiInterstitial(context, placementId, getInterstitialAdEventListener());
        mInMobiInterstitial.load();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        // Without an ad, because loadAd was never called or only returned early, the host gets a
        // show failure instead of an exception.
        if (mInMobiInterstitial != null) {
            mInMobiInterstitial.show();
        } else {
            onShowFailed();
        }
    }

    /**
     * Both showAd without an ad and InMobi's display failure end here; the error comes from
     * getInmobiAdnError with the show-failed code, and nothing is sent while no show callback is
     * set.
     */
    private void onShowFailed() {
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowFailed(
                    InmobiAdapterUtils.getInmobiAdnError(InmobiAdapterUtils.ERROR_AD_SHOW_FAILED));
        }
    }

    private InterstitialAdEventListener getInterstitialAdEventListener() {
        return new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial interstitial, AdMetaInfo adMetaInfo) {
                PAGMLog.d("inmobi_in_pangle", "interstitial ad trigger onAdLoadSucceeded() in inmobi");
                // The price is set on the wrapper before onSuccess, so the host already sees it
                // when it receives the ad.
                InmobiAdapterUtils.setCpmAfterAdLoaded(InmobiInterstitialAd.this, mConfiguration, adMetaInfo);
                mCallback.onSuccess(InmobiInterstitialAd.this);
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
                PAGMLog.e("inmobi_in_pangle", "interstitial ad trigger onAdLoadFailed() in inmobi");
                // InMobi's request status is converted by InmobiAdapterUtils into the error passed
                // to the load callback.
                PAGMErrorModel model = InmobiAdapterUtils.getInmobiAdnError(status);
                mCallback.onFailure(model);
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial interstitial) {
                onShowFailed();
            }

            // The impression, not the opening, is what the host is told as the show.
            @Override
            public void onAdImpression(InMobiInterstitial interstitial) {
                // Each show-time event checks the callback, so events that arrive before the host
                // sets it are dropped.
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowed();
                }
            }

            @Override
            public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> params) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdClicked();
                }
            }

            // An interstitial grants nothing, so unlocked rewards are ignored.
            @Override
            public void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> rewards) {
            }

            @Override
            public void onAdDismissed(InMobiInterstitial interstitial) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdDismissed();
                }
            }
        };
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Ready only when an ad exists and InMobi itself reports it ready; before any load or
        // after an early return the answer is not ready.
        return mInMobiInterstitial != null && mInMobiInterstitial.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
