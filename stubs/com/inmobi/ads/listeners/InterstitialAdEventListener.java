// Stand-in for InMobi's interstitial listener.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * An interface in this stub, unlike InMobi, whose interstitial listener is an abstract class.
 */
public interface InterstitialAdEventListener {
    void onAdLoadSucceeded(InMobiInterstitial interstitial, AdMetaInfo adMetaInfo);

    void onAdLoadFailed(InMobiInterstitial interstitial, InMobiAdRequestStatus status);

    void onAdDisplayFailed(InMobiInterstitial interstitial);

    void onAdImpression(InMobiInterstitial interstitial);

    void onAdClicked(InMobiInterstitial interstitial, Map<Object, Object> params);

    void onRewardsUnlocked(InMobiInterstitial interstitial, Map<Object, Object> rewards);

    void onAdDismissed(InMobiInterstitial interstitial);
}
