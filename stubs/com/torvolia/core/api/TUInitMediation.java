// Stand-in for the com.torvolia SDK's custom-network init type: what a network adapter's init manager extends.
package com.torvolia.core.api;

import android.content.Context;

import java.util.Map;

public abstract class TUInitMediation {

    public abstract String getNetworkVersion();

    public abstract String getAdapterVersion();

    public abstract String getNetworkSDKClass();

    public abstract Map<String, Boolean> getPluginClassStatus();

    public abstract String getNetworkName();

    public abstract void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback);

    /** The value under key as text, or "" when the map or the value is missing. */
    public static String getStringFromMap(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : value.toString();
    }
}
