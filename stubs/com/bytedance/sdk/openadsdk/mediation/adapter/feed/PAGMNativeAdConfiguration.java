// Stand-in for the host mediation SDK: the configuration of a native request.
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;

public class PAGMNativeAdConfiguration extends PAGMAdConfiguration {

    public PAGMNativeAdConfiguration(Context context, Bundle serverParameters, int gdprConsent, int childDirected, int doNotSell) {
        super(context, serverParameters, gdprConsent, childDirected, doNotSell);
    }
}
