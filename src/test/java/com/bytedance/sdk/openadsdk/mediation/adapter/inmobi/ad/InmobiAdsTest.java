/*
 * Checks single ad objects built directly, outside the adapter, using the shared Host recorder and
 * the params builder from the adapter test. Responses come from a system property keyed by slot
 * id, so a slot with no property set gets no fill. Loads are resolved by idling the main looper
 * before any show is tried.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad;

import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiMediationAdapterTest.params;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiMediationAdapterTest.Host;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InmobiAdsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Host host = new Host();

    @Test
    public void nativeSuccessOfAnotherInstanceFails107() {
        // An empty response is enough for a native load on slot 31 to succeed.
        System.setProperty("inmobi.ad.31", "{}");
        InmobiNativeAd ad = new InmobiNativeAd(new PAGMNativeAdConfiguration(context, params("adn_slot_id", "31"), -1, -1, -1),
                host.as(PAGMAdLoadCallback.class));
        // Loading the same ad twice before the looper runs gives one onFailure 107 ahead of one
        // onSuccess.
        ad.loadAd();
        ad.loadAd();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("onFailure 107", "onSuccess"), host.calls);
    }

    @Test
    public void failedLoadFailsShowAndUnrewardedCloseFailsReward() {
        // Only slot 31 gets a response, so the interstitial on slot 32 gets no fill and fails 203.
        System.setProperty("inmobi.ad.31", "{}");
        InmobiInterstitialAd unfilled = new InmobiInterstitialAd(new PAGMInterstitialAdConfiguration(context,
                params("adn_slot_id", "32"), -1, -1, -1), host.as(PAGMAdLoadCallback.class));
        InmobiRewardAd reward = new InmobiRewardAd(new PAGMRewardAdConfiguration(context, params("adn_slot_id", "31"),
                -1, -1, -1), host.as(PAGMAdLoadCallback.class));
        unfilled.loadAd();
        reward.loadAd();
        ShadowLooper.idleMainLooper();
        unfilled.pagmInterstitialAdCallback = host.as(PAGMInterstitialAdCallback.class);
        // Showing after a failed load fails 300 and reports no showed event.
        unfilled.showAd(null, null);
        reward.pagmRewardAdCallback = host.as(PAGMRewardAdCallback.class);
        // The empty response has no rewards, so closing the rewarded ad reports
        // onUserEarnedRewardFail 301 before onAdDismissed.
        reward.showAd(null, null);
        assertEquals(List.of("onFailure 203", "onSuccess", "onAdShowFailed 300", "onAdShowed",
                "onUserEarnedRewardFail 301", "onAdDismissed"), host.calls);
    }
}
