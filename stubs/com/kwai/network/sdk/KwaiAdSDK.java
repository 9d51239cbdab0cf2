// Stand-in for the Kwai ad SDK's entry point: init logs the config and answers its init callback on the main thread.
package com.kwai.network.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.kwai.network.sdk.api.SdkConfig;

public class KwaiAdSDK {
    private static final String TAG = "KwaiAdSDK";

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void init(Context context, SdkConfig config) {
        Log.i(TAG, "init appId=" + config.appId + ", debug=" + config.debug);
        new Handler(Looper.getMainLooper()).post(() -> config.initCallback.onSuccess());
    }
}
