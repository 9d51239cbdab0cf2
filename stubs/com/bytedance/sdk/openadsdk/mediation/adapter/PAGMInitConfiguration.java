// Stand-in for the host mediation SDK: what an adapter's initialize is given, with the debug flag.
package com.bytedance.sdk.openadsdk.mediation.adapter;

import android.content.Context;
import android.os.Bundle;

public class PAGMInitConfiguration extends PAGMAdConfiguration {
    private final boolean debug;

    public PAGMInitConfiguration(Context context, Bundle serverParameters, int gdprConsent, int childDirected, int doNotSell, boolean debug) {
        super(context, serverParameters, gdprConsent, childDirected, doNotSell);
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }
}
