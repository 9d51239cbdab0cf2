// Stand-in for InMobi's banner listener.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * An interface in this stub, unlike InMobi, whose banner listener is an abstract class.
 */
public interface BannerAdEventListener {
    void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo adMetaInfo);

    void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);

    void onAdDisplayed(InMobiBanner banner);

    void onAdDismissed(InMobiBanner banner);

    void onAdClicked(InMobiBanner banner, Map<Object, Object> params);

    void onAdImpression(InMobiBanner banner);
}
