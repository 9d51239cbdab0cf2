// Stand-in for the host mediation SDK: the context, server parameters and privacy flags of a request.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import android.content.Context;
import android.os.Bundle;

public class PAGMAdConfiguration {
    private final Context context;
    private final Bundle serverParameters;
    private final int gdprConsent;
    private final int childDirected;
    private final int doNotSell;

    public PAGMAdConfiguration(Context context, Bundle serverParameters, int gdprConsent, int childDirected, int doNotSell) {
        this.context = context;
        this.serverParameters = serverParameters;
        this.gdprConsent = gdprConsent;
        this.childDirected = childDirected;
        this.doNotSell = doNotSell;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getServerParameters() {
        return serverParameters;
    }

    public int getGdprConsent() {
        return gdprConsent;
    }

    public int getChildDirected() {
        return childDirected;
    }

    public int getDoNotSell() {
        return doNotSell;
    }
}
