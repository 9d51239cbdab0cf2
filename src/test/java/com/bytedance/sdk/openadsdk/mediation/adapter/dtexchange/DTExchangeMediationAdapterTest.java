/*
 * Drives the mediation adapter for this SDK through start-up, interstitial, rewarded and banner
 * loads and shows, and checks the exact order of host callbacks. One Recorder is passed as each
 * callback, so start, load and show events land in a single ordered list, and the ad from the
 * latest successful load is kept for the next step. Before each test the SDK's static state is
 * destroyed, so a start in one test does not carry over to the next. Tests initialize first, then
 * load, then set the ad's callback field before calling showAd.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.ad.DTExchangeInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.ad.DTExchangeInterstitialRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.ad.DTExchangeRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DTExchangeMediationAdapterTest {

    /**
     * A new adapter and Recorder are built for each test method, since JUnit creates a new test
     * instance per method.
     */
    private final DTExchangeMediationAdapter adapter = new DTExchangeMediationAdapter();
    private final Recorder recorder = new Recorder();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void resetSdk() {
        // Clears the SDK's started state so every test begins uninitialized; the show-before-load
        // test depends on this to get the not-initialized request failure.
        InneractiveAdManager.destroy();
    }

    @Test
    public void initializeFailsOnEmptyAppIdThenOnMissingContext() {
        // With both the app id and the context missing, only 101 is reported, so the empty app id
        // is checked before the context.
        initialize(null, "", -1, -1, -1);
        initialize(null, "app", -1, -1, -1);
        assertEquals(Arrays.asList("init failed 101", "init failed 104"), recorder.events);
    }

    @Test
    public void initializeAfterStartSucceedsAtOnce() {
        initialize(context, "app", -1, -1, -1);
        // After one successful start, a call with no context and no app id still succeeds, so the
        // started state is checked before any argument.
        initialize(null, null, -1, -1, -1);
        assertEquals(Arrays.asList("init ok", "init ok"), recorder.events);
    }

    @Test
    public void privacyValuesReachSdk() {
        // The helper passes 1, 0 and -1 as child-directed, do-not-sell and GDPR; the asserts show
        // 1 becomes TRUE, 0 becomes FALSE and -1 leaves consent unset (null), while the consent
        // string is passed through unchanged.
        initialize(context, "app", 1, 0, -1);
        assertEquals(Boolean.TRUE, InneractiveAdManager.childDirected);
        assertEquals(Boolean.FALSE, InneractiveAdManager.doNotSell);
        assertNull(InneractiveAdManager.gdprConsent);
        assertEquals("consent", InneractiveAdManager.gdprConsentString);
    }

    @Test
    public void loadFailsWithoutSlotIdOrMatchingSize() {
        initialize(context, "app", -1, -1, -1);
        // An empty Bundle has no slot id, so the interstitial load fails 102; a 100x100 banner
        // matches no supported size and fails 105.
        adapter.loadInterstitialAd(new PAGMInterstitialAdConfiguration(context, new Bundle(), -1, -1, -1), recorder);
        adapter.loadBannerAd(new PAGMBannerAdConfiguration(context, slot(0), -1, -1, -1, new PAGMBannerSize(100, 100)), recorder);
        assertEquals(Arrays.asList("init ok", "failed 102", "failed 105"), recorder.events);
    }

    @Test
    public void showBeforeLoadAndAfterFailedRequestIs103() {
        // The ad is built directly, skipping the adapter, and the SDK is still uninitialized from
        // the reset above.
        DTExchangeRewardAd ad = new DTExchangeRewardAd(new PAGMRewardAdConfiguration(context, slot(0), -1, -1, -1), recorder);
        ad.pagmRewardAdCallback = recorder;
        // Showing before any load fails 103, and showing after a failed load fails 103 again, so a
        // failed load never leaves the ad showable.
        ad.showAd(null, null);
        ad.loadAd();
        ad.showAd(null, null);
        assertEquals(Arrays.asList("show failed 103", "failed 200 DTExchange request failed: SDK_NOT_INITIALIZED",
                "show failed 103"), recorder.events);
    }

    @Test
    public void fullscreenAdsLoadAndShow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        initialize(context, "app", -1, -1, -1);
        List<Class<?>> kinds = new ArrayList<>();
        // sub_ad_type 16 must produce the plain interstitial and 17 the rewarded interstitial, as
        // the class list asserted below records.
        for (int subAdType : new int[]{16, 17}) {
            adapter.loadInterstitialAd(new PAGMInterstitialAdConfiguration(context, slot(subAdType), -1, -1, -1), recorder);
            PAGMInterstitialAd interstitial = (PAGMInterstitialAd) recorder.ad;
            kinds.add(interstitial.getClass());
            interstitial.pagmInterstitialAdCallback = recorder;
            interstitial.showAd(activity, null);
        }
        assertEquals(Arrays.asList(DTExchangeInterstitialAd.class, DTExchangeInterstitialRewardAd.class), kinds);
        adapter.loadRewardAd(new PAGMRewardAdConfiguration(context, slot(0), -1, -1, -1), recorder);
        PAGMRewardAd reward = (PAGMRewardAd) recorder.ad;
        reward.pagmRewardAdCallback = recorder;
        reward.showAd(activity, null);
        // Each full-screen show reports showed, revenue and dismissed in that order; only the
        // rewarded ad adds a reward of amount 1 just before its dismissal.
        assertEquals(Arrays.asList("init ok", "loaded", "showed", "revenue", "dismissed", "loaded", "showed", "revenue",
                "dismissed", "loaded", "showed", "revenue", "reward 1", "dismissed"), recorder.events);
    }

    @Test
    public void displayErrorFailsTheShow() {
        initialize(context, "app", -1, -1, -1);
        for (int subAdType : new int[]{16, 17}) {
            adapter.loadInterstitialAd(new PAGMInterstitialAdConfiguration(context, slot(subAdType), -1, -1, -1), recorder);
            PAGMInterstitialAd interstitial = (PAGMInterstitialAd) recorder.ad;
            interstitial.pagmInterstitialAdCallback = recorder;
            // With a null activity every show fails 103, and no showed or dismissed event follows.
            interstitial.showAd(null, null);
        }
        adapter.loadRewardAd(new PAGMRewardAdConfiguration(context, slot(0), -1, -1, -1), recorder);
        PAGMRewardAd reward = (PAGMRewardAd) recorder.ad;
        reward.pagmRewardAdCallback = recorder;
        reward.showAd(null, null);
        assertEquals(Arrays.asList("init ok", "loaded", "show failed 103", "loaded", "show failed 103", "loaded",
                "show failed 103"), recorder.events);
    }

    @Test
    public void bannerShowsInItsViewAndReportsClick() {
        initialize(context, "app", -1, -1, -1);
        // A 300x250 banner is a supported size, unlike the 100x100 one that failed 105.
        adapter.loadBannerAd(new PAGMBannerAdConfiguration(context, slot(0), -1, -1, -1, new PAGMBannerSize(300, 250)), recorder);
        PAGMBannerAd banner = (PAGMBannerAd) recorder.ad;
        banner.pagmBannerAdCallback = recorder;
        ViewGroup view = (ViewGroup) banner.getBannerView();
        float density = context.getResources().getDisplayMetrics().density;
        // The height is 250 dp turned into pixels by adding 0.5 and truncating, e.g. density 1.75
        // gives 437.5 + 0.5 = 438.
        assertEquals((int) (250 * density + 0.5f), view.getLayoutParams().height);
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        // Runs the tasks queued on the main looper once the view is attached, before the click, so
        // showed and revenue are recorded ahead of clicked.
        ShadowLooper.idleMainLooper();
        // The click goes to the banner container's first child, and that alone must produce the
        // clicked callback.
        view.getChildAt(0).performClick();
        assertEquals(Arrays.asList("init ok", "loaded", "showed", "revenue", "clicked"), recorder.events);
    }

    /**
     * The argument order here differs from the config constructor, which takes GDPR consent first,
     * then child-directed, then do-not-sell; a fixed consent string is always added.
     */
    private void initialize(Context initContext, String appId, int childDirected, int doNotSell, int gdprConsent) {
        Bundle parameters = new Bundle();
        parameters.putString("app_id", appId);
        parameters.putString("gdpr_consent_string", "consent");
        adapter.initialize(new PAGMInitConfiguration(initContext, parameters, gdprConsent, childDirected, doNotSell, false), recorder);
    }

    /**
     * Every slot shares the same slot id; only sub_ad_type varies, with 0 used for rewarded and
     * banner loads.
     */
    private static Bundle slot(int subAdType) {
        Bundle parameters = new Bundle();
        parameters.putString("adn_slot_id", "spot");
        parameters.putInt("sub_ad_type", subAdType);
        return parameters;
    }

    /**
     * A single object serves as the start, load, banner, interstitial and rewarded callbacks, so
     * one list records the calls from all of them in order.
     */
    private static class Recorder implements PAGMAdLoadCallback, PAGMInitializationCompleteCallback,
            PAGMBannerAdCallback, PAGMInterstitialAdCallback, PAGMRewardAdCallback {
        final List<String> events = new ArrayList<>();
        /**
         * Holds only the most recent successfully loaded ad; each onSuccess overwrites it.
         */
        Object ad;

        public void onSuccess(Object loaded) {
            ad = loaded;
            events.add("loaded");
        }

        public void onFailure(PAGMErrorModel error) {
            // Only code 200 carries its message into the record, so the SDK's request error text
            // can be checked while other failures show just their code.
            events.add(error.getCode() == 200 ? "failed 200 " + error.getMessage() : "failed " + error.getCode());
        }

        public void onInitializationSucceeded() {
            events.add("init ok");
        }

        public void onInitializationFailed(PAGMErrorModel error) {
            events.add("init failed " + error.getCode());
        }

        public void onUserEarnedReward(PAGMRewardItem rewardItem) {
            events.add("reward " + rewardItem.getAmount());
        }

        public void onUserEarnedRewardFail(PAGMErrorModel error) {
            events.add("reward failed");
        }

        public void onAdShowed() {
            events.add("showed");
        }

        public void onAdClicked() {
            events.add("clicked");
        }

        public void onAdDismissed() {
            events.add("dismissed");
        }

        public void onAdShowFailed(PAGMErrorModel error) {
            events.add("show failed " + error.getCode());
        }

        public void onAdReturnRevenue(HashMap<String, String> revenue) {
            events.add("revenue");
        }
    }
}
