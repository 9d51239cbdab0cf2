/*
 * Runs InmobiMediationAdapter under Robolectric. First it sets system properties that give a
 * canned server reply for each placement. It builds an Activity whose content is a vertical
 * LinearLayout, initializes the adapter and requests two banners, a native ad, an interstitial and
 * a rewarded ad. After draining the main looper, it takes each loaded ad from the loaded map by
 * label. Banners are added to the screen, native assets are printed and their views registered
 * before a click, and the interstitial and reward are shown. Every host callback is a dynamic
 * proxy made by print, so one handler serves every interface method.
 */
package examples;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.adapter.*;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.*;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.*;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiMediationAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.*;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.*;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The host's part: initializes the InMobi adapter, loads each ad kind, shows it and prints every callback. */
@RunWith(RobolectricTestRunner.class)
public class InmobiExample {

    /**
     * Filled by the proxies when a load callback passes an ad, keyed by label. It stays empty for
     * a label whose load failed, so later lookups return null and the code then throws on use.
     */
    private final Map<String, Object> loaded = new LinkedHashMap<>();

    /** A host callback that prints each call under its label and keeps a loaded ad under that label. */
    private <T> T print(Class<T> type, String label) {
        // The handler returns null for every method. That is fine for void callbacks, but any
        // method returning a primitive, hashCode included, would fail on unboxing.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Only the first argument is examined. Callbacks with no arguments give null here.
            Object arg = args == null ? null : args[0];
            // Stores any ad argument whatever the method, so onSuccess fills loaded.
            if (arg instanceof PAGMBaseAd) {
                loaded.put(label, arg);
            }
            // Picks the detail by argument type: an error gives code and message, a reward item
            // gives amount and name, an ad gives its client bidding CPM, no arguments give an
            // empty string, and anything else gives the whole array, such as a revenue map printed
            // as "[{...}]".
            String detail = arg instanceof PAGMErrorModel ? ((PAGMErrorModel) arg).getCode() + " " + ((PAGMErrorModel) arg).getMessage()
                    : arg instanceof PAGMRewardItem ? ((PAGMRewardItem) arg).getAmount() + " " + ((PAGMRewardItem) arg).getName()
                    : arg instanceof PAGMBaseAd ? "cpm " + ((PAGMBaseAd) arg).getClientBiddingCpm() : args == null ? "" : Arrays.toString(args);
            System.out.println(label + ": " + method.getName() + " " + detail);
            return null;
        }));
    }

    /**
     * Every request carries mediation_req_type 1 along with the placement and sub_ad_type.
     */
    private static Bundle params(String placementId, int subAdType) {
        Bundle bundle = new Bundle();
        bundle.putString("adn_slot_id", placementId);
        bundle.putInt("sub_ad_type", subAdType);
        bundle.putInt("mediation_req_type", 1);
        return bundle;
    }

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        // What the stand-in InMobi server has to give for each placement.
        System.setProperty("inmobi.ad.1001", "{\"bid\":1.25}");
        // The native reply also carries the asset fields printed later. Placement 1002 serves both
        // banner(4) and the native ad.
        System.setProperty("inmobi.ad.1002", "{\"bid\":0.8,\"title\":\"Native title\",\"description\":\"Native text\","
                + "\"cta\":\"Install\",\"icon\":\"https://example.com/icon.png\"}");
        System.setProperty("inmobi.ad.1003", "{\"bid\":2.0}");
        System.setProperty("inmobi.ad.1004", "{\"bid\":3.5,\"rewards\":{\"coins\":10}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(screen);

        InmobiMediationAdapter adapter = new InmobiMediationAdapter();
        System.out.println("InMobi SDK " + adapter.getSDKVersionInfo() + ", adapter " + adapter.getAdapterVersion());
        Bundle init = new Bundle();
        init.putString("app_id", "example-account");
        // Uses the same print proxy scheme as the load callbacks, labeled "init".
        adapter.initialize(new PAGMInitConfiguration(activity, init, 1, 0, 0, false),
                print(PAGMInitializationCompleteCallback.class, "init"));

        // The two banners differ in sub_ad_type (3 and 4) and size (320x50 and 300x250).
        adapter.loadBannerAd(new PAGMBannerAdConfiguration(activity, params("1001", 3), 1, 0, 0, new PAGMBannerSize(320, 50)),
                print(PAGMAdLoadCallback.class, "banner(3)"));
        adapter.loadBannerAd(new PAGMBannerAdConfiguration(activity, params("1002", 4), 1, 0, 0, new PAGMBannerSize(300, 250)),
                print(PAGMAdLoadCallback.class, "banner(4)"));
        adapter.loadNativeAd(new PAGMNativeAdConfiguration(activity, params("1002", 0), 1, 0, 0),
                print(PAGMAdLoadCallback.class, "native"));
        adapter.loadInterstitialAd(new PAGMInterstitialAdConfiguration(activity, params("1003", 0), 1, 0, 0),
                print(PAGMAdLoadCallback.class, "interstitial"));
        adapter.loadRewardAd(new PAGMRewardAdConfiguration(activity, params("1004", 0), 1, 0, 0),
                print(PAGMAdLoadCallback.class, "reward"));
        // Load callbacks posted to the main looper run here. The loaded map must be filled before
        // the lookups below.
        ShadowLooper.idleMainLooper();

        for (String label : new String[]{"banner(3)", "banner(4)"}) {
            PAGMBannerAd banner = (PAGMBannerAd) loaded.get(label);
            // Attached before the view is added, so show and click events from that point print
            // under the banner's label.
            banner.pagmBannerAdCallback = print(PAGMBannerAdCallback.class, label);
            screen.addView(banner.getBannerView());
        }
        PAGMNativeAd nativeAd = (PAGMNativeAd) loaded.get("native");
        System.out.println("native: assets " + nativeAd.getTitle() + " / " + nativeAd.getAdDescription() + " / "
                + nativeAd.getActionText() + " / " + nativeAd.getIconUrl());
        nativeAd.pagmNativeAdCallback = print(PAGMNativeAdCallback.class, "native");
        TextView title = new TextView(activity);
        TextView action = new TextView(activity);
        // Registers the two TextViews as the clickable views, with an empty PAGMViewBinder.
        nativeAd.registerViewForInteraction(new PAGMViewBinder(), List.of(title, action));
        screen.addView(nativeAd.getMediaView());
        // Lets attach and layout work run before the click, which goes to one of the registered
        // views.
        ShadowLooper.idleMainLooper();
        action.performClick();

        PAGMInterstitialAd interstitial = (PAGMInterstitialAd) loaded.get("interstitial");
        interstitial.pagmInterstitialAdCallback = print(PAGMInterstitialAdCallback.class, "interstitial");
        interstitial.showAd(activity, null);
        PAGMRewardAd reward = (PAGMRewardAd) loaded.get("reward");
        // Readiness is printed before and after showAd, to show whether showing changes the ad's
        // ready status.
        System.out.println("reward: " + reward.isReadyStatus());
        reward.pagmRewardAdCallback = print(PAGMRewardAdCallback.class, "reward");
        reward.showAd(activity, null);
        System.out.println("reward: " + reward.isReadyStatus());
    }
}
