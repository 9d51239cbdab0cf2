// Stand-in for the host mediation SDK: the configuration of a rewarded request.
package com.bytedance.sdk.openadsdk.mediation.adapter.reward;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;

public class PAGMRewardAdConfiguration extends PAGMAdConfiguration {

    public PAGMRewardAdConfiguration(Context context, Bundle serverParameters, int gdprConsent, int childDirected, int doNotSell) {
        super(context, serverParameters, gdprConsent, childDirected, doNotSell);
    }
}
