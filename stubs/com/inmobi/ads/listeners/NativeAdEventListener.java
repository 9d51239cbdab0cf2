// Stand-in for InMobi's native ad listener.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;

/**
 * An interface in this stub, unlike InMobi, whose native ad listener is an abstract class.
 */
public interface NativeAdEventListener {
    void onAdLoadSucceeded(InMobiNative nativeAd, AdMetaInfo adMetaInfo);

    void onAdLoadFailed(InMobiNative nativeAd, InMobiAdRequestStatus status);

    void onAdClicked(InMobiNative nativeAd);

    void onAdImpression(InMobiNative nativeAd);
}
