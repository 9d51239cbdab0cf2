/*
 * Loads and shows one IronSource demand-only rewarded-video instance for the rewarded and the
 * rewarded-interstitial ads. It is kept by IronSourceManager under its instance id, which hands
 * it that id's events: load results go to the LoadCallback, show-time events to the callback
 * given to showRewardAd.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.IronSourceAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class IronSourceRewardedBase {

    public interface LoadCallback {
        void onSuccess();

        void onFailure(PAGMErrorModel error);
    }

    private final LoadCallback loadCallback;
    private final String instanceId;
    /**
     * Set by showRewardAd; show-time events before that have no one to go to.
     */
    private PAGMRewardAdCallback rewardAdCallback;

    public IronSourceRewardedBase(LoadCallback loadCallback, String instanceId) {
        this.loadCallback = loadCallback;
        this.instanceId = instanceId;
    }

    public void loadAd(Activity activity) {
        IronSourceManager.getInstance().loadRewardedAd(activity, instanceId, this);
    }

    public void showRewardAd(PAGMRewardAdCallback callback) {
        rewardAdCallback = callback;
        IronSourceManager.getInstance().showRewardedAd(instanceId, this);
    }

    void onRewardedVideoAdLoadSuccess(String instanceId) {
        loadCallback.onSuccess();
    }

    void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        loadCallback.onFailure(IronSourceAdapterUtils.getIronSourceError(error));
    }

    /**
     * As for the interstitial, opening reports a show and a revenue event with a null map.
     */
    void onRewardedVideoAdOpened(String instanceId) {
        if (rewardAdCallback != null) {
            rewardAdCallback.onAdShowed();
            rewardAdCallback.onAdReturnRevenue(null);
        }
    }

    void onRewardedVideoAdClosed(String instanceId) {
        if (rewardAdCallback != null) {
            rewardAdCallback.onAdDismissed();
        }
    }

    void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        if (rewardAdCallback != null) {
            rewardAdCallback.onAdShowFailed(IronSourceAdapterUtils.getIronSourceError(error));
        }
    }

    void onRewardedVideoAdClicked(String instanceId) {
        if (rewardAdCallback != null) {
            rewardAdCallback.onAdClicked();
        }
    }

    void onRewardedVideoAdRewarded(String instanceId) {
        if (rewardAdCallback != null) {
            rewardAdCallback.onUserEarnedReward(new PAGMRewardItem(1, ""));
        }
    }
}
