// Stand-in for the host mediation SDK: the configuration of an interstitial request.
package com.bytedance.sdk.openadsdk.mediation.adapter.interstitial;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;

public class PAGMInterstitialAdConfiguration extends PAGMAdConfiguration {

    public PAGMInterstitialAdConfiguration(Context context, Bundle serverParameters, int gdprConsent, int childDirected, int doNotSell) {
        super(context, serverParameters, gdprConsent, childDirected, doNotSell);
    }
}
