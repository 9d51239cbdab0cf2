/*
 * Wraps a rewarded InMobi interstitial as a host mediation reward ad. loadAd checks the
 * configuration and requests an InMobiInterstitial whose listener passes load results to mCallback
 * and show events to the inherited pagmRewardAdCallback. Unlocked rewards become the reward; an ad
 * closed without them is reported as reward error 301, and a show that cannot happen as 300.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.listeners.InterstitialAdEventListener;

import java.util.Map;

/**
 * Holds at most one InMobiInterstitial and a reward flag; the flag covers one show, from showAd to
 * the dismissal.
 */
public class InmobiRewardAd extends PAGMRewardAd {

    protected final PAGMRewardAdConfiguration mConfiguration;
    protected final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    private InMobiInterstitial mInMobiInterstitial;
    /**
     * Set when InMobi unlocks the rewards of the ad being shown; read when that ad is dismissed.
     */
    private boolean mIsRewarded;

    public InmobiRewardAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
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
        if (context == null) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        // Context is checked before the placement id, and neither early return clears an ad from
        // an earlier load.
        if (placementId == 0) {
            mCallback.onFailure(InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        InmobiAdapterUtils.updatePrivacyStatus(mConfiguration.getGdprConsent(),
                mConfiguration.getDoNotSell(), mConfiguration.getChildDirected());
        // Unlike the interstitial's listener, this one tracks unlocks, so dismissal can tell a
        // rewarded show from an unrewarded one.
        mInMobiInterstitial = new InMobiInterstitial(context, placementId, getRewardAdEventListener());
        mInMobiInterstitial.load();
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        // The flag is cleared before every show, even one that then fails, so an unlock from an
        // earlier show cannot hide a missing reward on this one.
        mIsRewarded = false;
        if (mInMobiInterstitial != null) {
            mInMobiInterstitial.show();
        } else {
            onShowFailed();
        }
    }

    /**
     * Shared by showAd without an ad and InMobi's display failure; nothing is reported while the
     * host has set no show callback.
     */
    private void onShowFailed() {
        if (pagmRewardAdCallback != null) {
            pagmRewardAdCallback.onAdShowFailed(
                    InmobiAdapterUtils.getInmobiAdnError(InmobiAdapterUtils.ERROR_AD_SHOW_FAILED));
        }
    }

    private InterstitialAdEventListener getRewardAdEventListener() {
        return new InterstitialAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiInterstitial interstitial, AdMetaInfo adMetaInfo) {
                PAGMLog.d("inmobi_in_pangle", "reward ad trigger onAdLoadSucceeded() in inmobi");
                // The price is set before onSuccess, so the host sees it on the ad it receives.
                InmobiAdapterUtils.setCpmAfterAdLoaded(InmobiRewardAd.this, mConfiguration, adMetaInfo);
                mCallback.onSuccess(InmobiRewardAd.this);
            }

            @Override
            public void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status) {
                PAGMLog.e("inmobi_in_pangle", "reward ad trigger onAdLoadFailed() in inmobi");
                // InMobi's status is converted into the error model given to the load callback.
                PAGMErrorModel model = InmobiAdapterUtils.getInmobiAdnError(status);
                mCallback.onFailure(model);
            }

            @Override
            public void onAdDisplayFailed(InMobiInterstitial interstitial) {
                onShowFailed();
            }

            @Override
            public void onAdImpression(InMobiInterstitial interstitial) {
                // The impression is what the host sees as the show.
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowed();
                }
            }

            @Override
            public void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> params) {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdClicked();
                }
            }

            @Override
            public void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> rewards) {
                // The flag is set before the callback check, so an unlock still counts at
                // dismissal even when no callback was set at unlock time.
                mIsRewarded = true;
                if (pagmRewardAdCallback != null) {
                    // Every unlock yields the same item with amount 1, whatever the rewards map
                    // holds; two unlocks in one show would report it twice.
                    pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(1, ""));
                }
            }

            @Override
            public void onAdDismissed(InMobiInterstitial interstitial) {
                // With no callback set, neither the reward failure nor the dismissal is reported.
                if (pagmRewardAdCallback != null) {
                    // Failure comes before dismissal: show, unlock, dismiss gives
                    // onUserEarnedReward then onAdDismissed; show then dismiss gives
                    // onUserEarnedRewardFail then onAdDismissed.
                    if (!mIsRewarded) {
                        pagmRewardAdCallback.onUserEarnedRewardFail(
                                InmobiAdapterUtils.getInmobiAdnError(InmobiAdapterUtils.ERROR_AD_REWARD_FAILED));
                    }
                    pagmRewardAdCallback.onAdDismissed();
                }
            }
        };
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Ready only when an ad exists and InMobi reports it ready; the reward flag plays no part.
        return mInMobiInterstitial != null && mInMobiInterstitial.isReady() ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
