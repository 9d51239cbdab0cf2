// Stand-in for the host mediation SDK: the configuration of a banner request, with the size asked for.
package com.bytedance.sdk.openadsdk.mediation.adapter.banner;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;

public class PAGMBannerAdConfiguration extends PAGMAdConfiguration {
    private final PAGMBannerSize pagBannerSize;

    public PAGMBannerAdConfiguration(Context context, Bundle serverParameters, int gdprConsent, int childDirected, int doNotSell, PAGMBannerSize pagBannerSize) {
        super(context, serverParameters, gdprConsent, childDirected, doNotSell);
        this.pagBannerSize = pagBannerSize;
    }

    public PAGMBannerSize getPagBannerSize() {
        return pagBannerSize;
    }
}
