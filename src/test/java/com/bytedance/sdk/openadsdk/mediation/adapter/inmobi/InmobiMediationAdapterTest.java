/*
 * Exercises the adapter end to end through start-up, a rejected banner size, and a load and show
 * for each ad kind. Host answers any callback interface through a dynamic proxy, so one recorder
 * logs every call by method name (plus the error code) and keeps each loaded ad in load order.
 * Tests look up loaded ads by index in that list, so the order of load calls fixes which index
 * holds which ad. The params builder and Host are public so other test classes reuse them.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi;

import static com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.adapter.*;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.*;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.*;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.*;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.*;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class InmobiMediationAdapterTest {

    /** The host's callbacks, of any type: each call is written to calls, with an error's code; loaded ads are kept. */
    public static class Host implements InvocationHandler {
        /**
         * Method names in call order, each followed by an error code when the first argument is an
         * error model.
         */
        public final List<String> calls = new ArrayList<>();
        /**
         * Ads from onSuccess calls, in the order they arrived.
         */
        public final List<PAGMBaseAd> ads = new ArrayList<>();

        /**
         * Every proxy made here forwards to this same handler, so calls from all callback types
         * land in the same two lists.
         */
        public <T> T as(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            // Only the first argument is inspected; a call with no arguments records just the
            // method name.
            Object arg = args == null ? null : args[0];
            if (arg instanceof PAGMBaseAd) {
                ads.add((PAGMBaseAd) arg);
            }
            calls.add(method.getName() + (arg instanceof PAGMErrorModel ? " " + ((PAGMErrorModel) arg).getCode() : ""));
            // Returning null fits the void callback methods; a callback method with a primitive
            // return type would throw instead.
            return null;
        }
    }

    /**
     * Reads alternating key and value pairs; an Integer value goes in with putInt and any other
     * value is cast to String, so an odd count of arguments or a value of another type throws.
     */
    public static Bundle params(Object... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] instanceof Integer) {
                bundle.putInt((String) keysAndValues[i], (Integer) keysAndValues[i + 1]);
            } else {
                bundle.putString((String) keysAndValues[i], (String) keysAndValues[i + 1]);
            }
        }
        return bundle;
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final InmobiMediationAdapter adapter = new InmobiMediationAdapter();
    private final Host host = new Host();

    private void initialize(Context context, String accountId, boolean first) throws Exception {
        if (first) {
            // The started flag is a static AtomicBoolean, so it survives between tests; resetting
            // it by reflection makes the first call in a test run as a fresh start.
            Field initialized = InmobiMediationAdapter.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            ((AtomicBoolean) initialized.get(null)).set(false);
        }
        adapter.initialize(new PAGMInitConfiguration(context, params(KEY_ACCOUNT_ID, accountId), -1, -1, -1, false),
                host.as(PAGMInitializationCompleteCallback.class));
    }

    @Test
    public void initializeChecksContextAndAccountAndCanBeRetried() throws Exception {
        // A null context fails 101 and an empty account fails 104; neither failure sets the
        // started flag, so a later valid call still succeeds.
        initialize(null, "account", true);
        initialize(context, "", false);
        initialize(context, "account", false);
        // A second call after success reports success again instead of failing.
        initialize(context, "account", false);
        assertEquals(List.of("onInitializationFailed 101", "onInitializationFailed 104", "onInitializationSucceeded",
                "onInitializationSucceeded"), host.calls);
    }

    @Test
    public void bannerOfUnlistedSizeFails105() {
        // A 728x90 banner matches no supported size and fails 105 before anything loads.
        adapter.loadBannerAd(new PAGMBannerAdConfiguration(context, params(KEY_AD_PLACEMENT_ID, "21"), -1, -1, -1,
                new PAGMBannerSize(728, 90)), host.as(PAGMAdLoadCallback.class));
        assertEquals(List.of("onFailure 105"), host.calls);
    }

    @Test
    public void eachAdKindLoadsAndShowsToTheHost() {
        // Sets a system property keyed by placement 21 holding the response fields; the assertions
        // below see its bid 2.5, its title and its reward.
        System.setProperty("inmobi.ad.21", "{\"bid\":2.5,\"title\":\"Title\",\"rewards\":{\"coins\":5}}");
        PAGMAdLoadCallback loaded = host.as(PAGMAdLoadCallback.class);
        // sub_ad_type 3 with mediation_req_type 1 is the bidding case, so this banner is the one
        // that must report a client bidding CPM of 2.5.
        Bundle bidding = params(KEY_AD_PLACEMENT_ID, "21", KEY_SUB_AD_TYPE, 3, "mediation_req_type", 1);
        adapter.loadBannerAd(new PAGMBannerAdConfiguration(context, bidding, -1, -1, -1, new PAGMBannerSize(320, 50)), loaded);
        // The banner with sub_ad_type 4 and no request type must report CPM 0 even though the same
        // response carries a bid.
        Bundle nativeBanner = params(KEY_AD_PLACEMENT_ID, "21", KEY_SUB_AD_TYPE, 4);
        adapter.loadBannerAd(new PAGMBannerAdConfiguration(context, nativeBanner, -1, -1, -1, new PAGMBannerSize(300, 250)), loaded);
        Bundle plain = params(KEY_AD_PLACEMENT_ID, "21");
        adapter.loadNativeAd(new PAGMNativeAdConfiguration(context, plain, -1, -1, -1), loaded);
        adapter.loadInterstitialAd(new PAGMInterstitialAdConfiguration(context, plain, -1, -1, -1), loaded);
        adapter.loadRewardAd(new PAGMRewardAdConfiguration(context, plain, -1, -1, -1), loaded);
        // Runs the queued main-looper tasks before checking that all five loads reached onSuccess.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("onSuccess", "onSuccess", "onSuccess", "onSuccess", "onSuccess"), host.calls);
        assertEquals(2.5, host.ads.get(0).getClientBiddingCpm(), 0);
        assertEquals(0, host.ads.get(1).getClientBiddingCpm(), 0);

        host.calls.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        activity.setContentView(screen);
        // Indexes 0 and 1 are the two banners, because the banners were loaded first; adding their
        // views to the laid-out screen is what leads to their onAdShowed calls.
        for (PAGMBaseAd ad : host.ads.subList(0, 2)) {
            ((PAGMBannerAd) ad).pagmBannerAdCallback = host.as(PAGMBannerAdCallback.class);
            screen.addView(((PAGMBannerAd) ad).getBannerView());
        }
        PAGMNativeAd nativeAd = (PAGMNativeAd) host.ads.get(2);
        assertEquals("Title", nativeAd.getTitle());
        nativeAd.pagmNativeAdCallback = host.as(PAGMNativeAdCallback.class);
        TextView title = new TextView(activity);
        // Registers the title view so that a click on it is reported through the native ad
        // callback.
        nativeAd.registerViewForInteraction(new PAGMViewBinder(), List.of(title));
        screen.addView(nativeAd.getMediaView());
        ShadowLooper.idleMainLooper();
        title.performClick();
        PAGMInterstitialAd interstitial = (PAGMInterstitialAd) host.ads.get(3);
        interstitial.pagmInterstitialAdCallback = host.as(PAGMInterstitialAdCallback.class);
        interstitial.showAd(activity, null);
        PAGMRewardAd reward = (PAGMRewardAd) host.ads.get(4);
        reward.pagmRewardAdCallback = host.as(PAGMRewardAdCallback.class);
        reward.showAd(activity, null);
        // Three showed calls come from the two banners and the native view, then the title click,
        // then interstitial show and dismiss, then reward show, reward and dismiss.
        assertEquals(List.of("onAdShowed", "onAdShowed", "onAdShowed", "onAdClicked", "onAdShowed", "onAdDismissed",
                "onAdShowed", "onUserEarnedReward", "onAdDismissed"), host.calls);
    }
}
