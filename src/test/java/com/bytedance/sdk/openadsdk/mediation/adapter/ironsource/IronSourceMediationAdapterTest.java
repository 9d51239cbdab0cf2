/*
 * Checks the mediation adapter's start-up and its interstitial, rewarded-interstitial and rewarded
 * loads against the SDK's static state. Each load goes through a helper that picks the rewarded or
 * interstitial entry point from the kind and returns a Recorder holding the loaded ad and its
 * event list. Start-up results are shared across adapter instances, so one failed call and two
 * successful calls can come from separate adapters. The SDK's static load error is cleared after
 * each test so a forced failure does not reach later tests.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceInterstitialRewardedAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceManager;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceRewardedAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IronSourceMediationAdapterTest {

    /** sub_ad_type 16 and 17 load interstitials, 0 stands for a rewarded load. */
    private static final int[] KINDS = {16, 17, 0};
    /**
     * A new adapter per test method, though start-up state is shared, as the start-up test shows
     * with a second instance.
     */
    private final IronSourceMediationAdapter adapter = new IronSourceMediationAdapter();
    private Activity activity;

    @Before
    public void setUp() {
        // A laid-out Activity is needed because loads refuse a context that is not an Activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Re-attaches the singleton manager's listener before each test so load and show events
        // reach the ads under test.
        IronSourceManager.getInstance().setListener();
    }

    @After
    public void tearDown() {
        // loadError is static on the SDK class; without clearing it, every later load would fail
        // with the forced error.
        IronSource.loadError = null;
    }

    @Test
    public void initializeRetriesAfterMissingAppIdThenSucceedsForEveryCaller() {
        List<String> events = new ArrayList<>();
        PAGMInitializationCompleteCallback callback = new PAGMInitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
                events.add("succeeded");
            }

            @Override
            public void onInitializationFailed(PAGMErrorModel error) {
                events.add("failed " + error.getCode());
            }
        };
        // Passes GDPR 1, child-directed 1 and do-not-sell 0, which become consent TRUE and the
        // metadata strings "true" and "false"; with no app id the call fails 101 and no app key is
        // set.
        adapter.initialize(new PAGMInitConfiguration(activity, new Bundle(), 1, 1, 0, true), callback);
        assertEquals("false", IronSource.metaData.get("do_not_sell"));
        assertEquals("true", IronSource.metaData.get("is_child_directed"));
        assertEquals(Boolean.TRUE, IronSource.consent);
        assertNull(IronSource.appKey);
        Bundle params = new Bundle();
        params.putString("app_id", "app-key");
        // A separate adapter with an app id succeeds and stores the key in the SDK.
        new IronSourceMediationAdapter().initialize(new PAGMInitConfiguration(activity, params, 0, 0, 1, false), callback);
        // The first adapter, still without an app id, now succeeds, because the shared start-up
        // already completed.
        adapter.initialize(new PAGMInitConfiguration(activity, new Bundle(), -1, -1, -1, false), callback);

        assertEquals(List.of("failed 101", "succeeded", "succeeded"), events);
        assertEquals("app-key", IronSource.appKey);
    }

    @Test
    public void loadRefusesMissingSlotIdAndNonActivityContext() {
        for (int kind : KINDS) {
            // Every kind fails 102 when the slot id is null and 104 for an application context,
            // each with its message kept.
            assertEquals(List.of("failed 102 invalid ad slot id"), load(kind, activity, null).events);
            assertEquals(List.of("failed 104 context is not an Activity"),
                    load(kind, activity.getApplicationContext(), "slot").events);
        }
    }

    @Test
    public void eachAdLoadsAndShowsThroughItsOwnInstance() {
        // Each load uses its own slot id so the three ads stay separate instances.
        Recorder<?> interstitial = load(16, activity, "is-1");
        Recorder<?> interstitialRewarded = load(17, activity, "rv-1");
        Recorder<?> reward = load(0, activity, "rv-2");
        assertTrue(interstitial.ad instanceof IronSourceInterstitialAd);
        assertTrue(interstitialRewarded.ad instanceof IronSourceInterstitialRewardedAd);
        assertTrue(reward.ad instanceof IronSourceRewardedAd);

        // The rewarded ad is shown first, to show that showing it does not affect the readiness of
        // the two interstitials loaded earlier.
        for (Recorder<?> recorder : List.of(reward, interstitial, interstitialRewarded)) {
            assertEquals(PAGMBaseAd.AdIsReadyStatus.AD_IS_READY, recorder.ad.isReadyStatus());
            if (recorder.ad instanceof PAGMInterstitialAd) {
                ((PAGMInterstitialAd) recorder.ad).pagmInterstitialAdCallback = recorder;
                ((PAGMInterstitialAd) recorder.ad).showAd(activity, null);
            } else {
                ((PAGMRewardAd) recorder.ad).pagmRewardAdCallback = recorder;
                ((PAGMRewardAd) recorder.ad).showAd(activity, null);
            }
            // A show consumes the ad: it is ready before showAd and not ready right after.
            assertEquals(PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY, recorder.ad.isReadyStatus());
        }
        assertEquals(List.of("loaded", "showed", "revenue", "dismissed"), interstitial.events);
        assertEquals(List.of("loaded", "showed", "revenue", "dismissed"), interstitialRewarded.events);
        // Only the rewarded ad reports a reward, with amount 1, between revenue and dismissed.
        assertEquals(List.of("loaded", "showed", "revenue", "reward 1 ''", "dismissed"), reward.events);
    }

    @Test
    public void ironSourceLoadFailureKeepsItsCodeAndMessage() {
        // Forces every load to fail; the SDK's code 509 and message must reach the host unchanged
        // for all three kinds.
        IronSource.loadError = new IronSourceError(509, "no fill");
        for (int kind : KINDS) {
            assertEquals(List.of("failed 509 no fill"), load(kind, activity, "slot-" + kind).events);
        }
    }

    /**
     * Kind 0 takes the rewarded entry point with no sub_ad_type; any other kind is put into
     * sub_ad_type and loaded as an interstitial; a null slotId is stored as a null string.
     */
    private Recorder<?> load(int kind, Context context, String slotId) {
        Bundle params = new Bundle();
        params.putString("adn_slot_id", slotId);
        if (kind == 0) {
            Recorder<PAGMRewardAd> recorder = new Recorder<>();
            adapter.loadRewardAd(new PAGMRewardAdConfiguration(context, params, -1, -1, -1), recorder);
            return recorder;
        }
        params.putInt("sub_ad_type", kind);
        Recorder<PAGMInterstitialAd> recorder = new Recorder<>();
        adapter.loadInterstitialAd(new PAGMInterstitialAdConfiguration(context, params, -1, -1, -1), recorder);
        return recorder;
    }

    /**
     * Typed by the ad class so onSuccess keeps the loaded ad without a cast; the same object also
     * serves as the ad's show callback.
     */
    private static class Recorder<T extends PAGMBaseAd>
            implements PAGMAdLoadCallback<T>, PAGMInterstitialAdCallback, PAGMRewardAdCallback {
        final List<String> events = new ArrayList<>();
        T ad;

        @Override
        public void onSuccess(T ad) {
            this.ad = ad;
            events.add("loaded");
        }

        @Override
        public void onFailure(PAGMErrorModel error) {
            // The failure record keeps both code and message, so the tests can check that errors
            // pass through unchanged.
            events.add("failed " + error.getCode() + " " + error.getMessage());
        }

        @Override
        public void onUserEarnedReward(PAGMRewardItem item) {
            events.add("reward " + item.getAmount() + " '" + item.getName() + "'");
        }

        @Override
        public void onUserEarnedRewardFail(PAGMErrorModel error) {
            events.add("reward failed");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onAdShowFailed(PAGMErrorModel error) {
            events.add("show failed " + error.getCode());
        }

        @Override
        public void onAdReturnRevenue(HashMap<String, String> revenue) {
            events.add("revenue");
        }
    }
}
