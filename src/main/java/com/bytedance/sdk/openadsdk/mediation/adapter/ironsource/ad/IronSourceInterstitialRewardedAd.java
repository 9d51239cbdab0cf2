/*
 * Presents an IronSource rewarded-video instance through the host's interstitial interface.
 * Loading and showing are delegated to IronSourceRewardedBase, which gets this object as its
 * LoadCallback. Load results arrive through onSuccess and onFailure and are forwarded to the
 * host's load callback, with this ad as the result. When shown, rewarded events are translated
 * into interstitial events, and reward notifications are dropped.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.IronSourceAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;
import java.util.Map;

public class IronSourceInterstitialRewardedAd extends PAGMInterstitialAd implements IronSourceRewardedBase.LoadCallback{

    private final PAGMInterstitialAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;
    /**
     * Created only in loadAd after both checks pass; showAd dereferences it, so showing requires a
     * load that got that far.
     */
    private IronSourceRewardedBase rewardAd;
    private String instanceId;

    public IronSourceInterstitialRewardedAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd(){
        Context context = mConfiguration.getContext();
        Bundle params = mConfiguration.getServerParameters();

        instanceId = params.getString("adn_slot_id");
        // An empty slot id gives 102 and a non-Activity context gives 104; in both cases no
        // IronSource object is created.
        if (TextUtils.isEmpty(instanceId)) {
            mCallback.onFailure(IronSourceAdapterUtils.getAdapterError(IronSourceAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        if(!(context instanceof Activity)){
            mCallback.onFailure(IronSourceAdapterUtils.getAdapterError(IronSourceAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        // A new IronSourceRewardedBase is made for each load, so reloading replaces the previous
        // one along with its instance id.
        rewardAd = new IronSourceRewardedBase(this, instanceId);
        rewardAd.loadAd((Activity) context);
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        // Each call builds a fresh callback that forwards show, click, dismiss, show-failure and
        // revenue events to the inherited pagmInterstitialAdCallback. It checks that callback for
        // null each time, since the host may not have set it.
        rewardAd.showRewardAd(new PAGMRewardAdCallback() {
            @Override
            public void onUserEarnedReward(PAGMRewardItem pagmRewardItem) {

            }

            @Override
            public void onUserEarnedRewardFail(PAGMErrorModel pagmErrorModel) {

            }

            @Override
            public void onAdShowed() {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowed();
                }
            }

            @Override
            public void onAdClicked() {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdClicked();
                }

            }

            @Override
            public void onAdDismissed() {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdDismissed();
                }

            }

            @Override
            public void onAdShowFailed(PAGMErrorModel pagmErrorModel) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdShowFailed(pagmErrorModel);
                }
            }

            @Override
            public void onAdReturnRevenue(HashMap<String, String> hashMap) {
                if (pagmInterstitialAdCallback != null) {
                    pagmInterstitialAdCallback.onAdReturnRevenue(hashMap);
                }
            }
        });
    }

    @Override
    public void onSuccess() {
        mCallback.onSuccess(this);
    }

    @Override
    public void onFailure(PAGMErrorModel error) {
        mCallback.onFailure(error);
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Readiness uses IronSource's rewarded-video availability check, matching the rewarded
        // unit that was actually loaded rather than an interstitial one.
        return IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId) ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;

    }
}
