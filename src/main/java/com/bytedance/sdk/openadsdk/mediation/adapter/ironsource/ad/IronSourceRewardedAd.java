/*
 * Exposes an IronSource rewarded-video instance as a host rewarded ad. It validates the slot id
 * and the Activity context, then lets an IronSourceRewardedBase load and show the ad. As that
 * object's LoadCallback, it receives load results and forwards them to the host's load callback.
 * At show time every event, including the earned reward, is relayed to the inherited
 * pagmRewardAdCallback.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.IronSourceAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;
import java.util.Map;

public class IronSourceRewardedAd extends PAGMRewardAd implements IronSourceRewardedBase.LoadCallback{

    private final PAGMRewardAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMRewardAd> mCallback;
    /**
     * Assigned in loadAd only after validation; showAd relies on it being non-null.
     */
    private IronSourceRewardedBase rewardAd;
    private String instanceId;

    public IronSourceRewardedAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        mConfiguration = configuration;
        mCallback = callback;
    }

    public void loadAd(){
        Context context = mConfiguration.getContext();
        Bundle params = mConfiguration.getServerParameters();

        instanceId = params.getString("adn_slot_id");
        // An empty or missing adn_slot_id yields 102 and a non-Activity context yields 104, each
        // returned before any IronSource object exists.
        if (TextUtils.isEmpty(instanceId)) {
            mCallback.onFailure(IronSourceAdapterUtils.getAdapterError(IronSourceAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        if(!(context instanceof Activity)){
            mCallback.onFailure(IronSourceAdapterUtils.getAdapterError(IronSourceAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        // This object is passed as the LoadCallback, so onSuccess or onFailure below is what
        // finally answers the host's load request.
        rewardAd = new IronSourceRewardedBase(this, instanceId);
        rewardAd.loadAd((Activity) context);
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        // A fresh forwarding callback is built for each show. Every forward null-checks
        // pagmRewardAdCallback because the host may not have set it.
        rewardAd.showRewardAd(new PAGMRewardAdCallback() {
            @Override
            public void onUserEarnedReward(PAGMRewardItem pagmRewardItem) {
                if (pagmRewardAdCallback != null) {
                    // The received reward item is not passed on; the host always gets a new item
                    // built from the fixed values 1 and an empty string.
                    pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(1, ""));
                }

            }

            // Reward failure has an empty body, so the host never hears about it from this path.
            @Override
            public void onUserEarnedRewardFail(PAGMErrorModel pagmErrorModel) {

            }

            @Override
            public void onAdShowed() {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowed();
                }
            }

            @Override
            public void onAdClicked() {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdClicked();
                }

            }

            @Override
            public void onAdDismissed() {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdDismissed();
                }

            }

            @Override
            public void onAdShowFailed(PAGMErrorModel pagmErrorModel) {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdShowFailed(pagmErrorModel);
                }
            }

            @Override
            public void onAdReturnRevenue(HashMap<String, String> hashMap) {
                if (pagmRewardAdCallback != null) {
                    pagmRewardAdCallback.onAdReturnRevenue(hashMap);
                }
            }
        });
    }

    @Override
    public void onSuccess() {
        // Hands this ad itself to the host as the loaded result.
        mCallback.onSuccess(this);
    }

    @Override
    public void onFailure(PAGMErrorModel error) {
        mCallback.onFailure(error);
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Availability is queried live from IronSource for the saved instanceId, so it reflects
        // IronSource's current state rather than the earlier load result.
        return IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId) ? AdIsReadyStatus.AD_IS_READY : AdIsReadyStatus.AD_IS_NOT_READY;

    }
}
