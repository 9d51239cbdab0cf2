// Stand-in for the host mediation SDK: told what a shown native ad does.
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;

public interface PAGMNativeAdCallback {
    void onAdShowed();

    void onAdClicked();

    void onAdShowFailed(PAGMErrorModel error);
}
