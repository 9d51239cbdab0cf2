// Stand-in for the host mediation SDK: told what a shown banner does.
package com.bytedance.sdk.openadsdk.mediation.adapter.banner;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

import java.util.HashMap;

public interface PAGMBannerAdCallback {
    void onAdShowed();

    void onAdClicked();

    void onAdShowFailed(PAGMErrorModel error);

    void onAdReturnRevenue(HashMap<String, String> revenue);
}
