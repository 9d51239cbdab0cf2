// Stand-in for the com.torvolia ad SDK's entry point: keeps the app's id and key given at init.
package com.torvolia.core.api;

import android.content.Context;
import android.util.Log;

public class TUSDK {
    public static String appId;
    public static String appKey;
    public static boolean networkLogDebug;

    public static void init(Context context, String appId, String appKey) {
        TUSDK.appId = appId;
        TUSDK.appKey = appKey;
        Log.i("TUSDK", "init appId " + appId);
    }

    public static boolean isNetworkLogDebug() {
        return networkLogDebug;
    }
}
