// Stand-in for IronSource's utilities: the SDK version this adapter (8.7.0.2) is built for.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() {
        return "8.7.0";
    }
}
