// Stand-in for the host mediation SDK: told what a shown rewarded ad does, its reward included.
package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

import java.util.HashMap;

public interface PAGMRewardAdCallback {
    void onUserEarnedReward(PAGMRewardItem rewardItem);

    void onUserEarnedRewardFail(PAGMErrorModel error);

    void onAdShowed();

    void onAdClicked();

    void onAdDismissed();

    void onAdShowFailed(PAGMErrorModel error);

    void onAdReturnRevenue(HashMap<String, String> revenue);
}
