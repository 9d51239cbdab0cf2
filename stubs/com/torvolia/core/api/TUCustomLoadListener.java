// Stand-in for the com.torvolia SDK's custom-network load listener: hears whether an adapter's ad loaded.
package com.torvolia.core.api;

public interface TUCustomLoadListener {

    void onAdCacheLoaded();

    void onAdLoadError(String errorCode, String errorMsg);
}
