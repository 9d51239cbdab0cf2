/*
 * Runs DTExchangeMediationAdapter under Robolectric in the order a host uses it. It initializes
 * the adapter with an app_id, then requests one banner, interstitials with sub_ad_type 16 and 17,
 * and one rewarded ad. Each load callback is an anonymous Printer subclass. When the load
 * succeeds, it prints, attaches itself as the ad's event callback and then shows the ad. For the
 * banner, showing means putting the banner view on screen and clicking its first child. slot
 * builds the server parameters shared by all load requests.
 */
package examples;

import android.app.Activity;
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
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.DTExchangeMediationAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/**
 * The host's part for the DT Exchange adapter: initialize it, then load and show a banner, an
 * interstitial (sub_ad_type 16 and 17) and a rewarded ad, printing every callback.
 */
@RunWith(RobolectricTestRunner.class)
public class DTExchangeExample {

    @Test
    public void run() {
        // Sends android.util.Log output to stdout, so adapter and SDK logs appear among the
        // printed callbacks.
        ShadowLog.stream = System.out;
        // setup() takes the Activity through create, start and resume, so it can hold a content
        // view and host full-screen ads.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DTExchangeMediationAdapter adapter = new DTExchangeMediationAdapter();
        System.out.println("DTExchange SDK " + adapter.getSDKVersionInfo() + ", adapter " + adapter.getAdapterVersion());

        Bundle initParameters = new Bundle();
        initParameters.putString("app_id", "demo-app");
        // A Printer serves as the init callback because it implements
        // PAGMInitializationCompleteCallback. Its type argument plays no part here.
        adapter.initialize(new PAGMInitConfiguration(activity, initParameters, 1, 0, 0, true), new Printer<>("init"));

        // 320x50 is one of the two sizes that DTExchangeAdapterUtils.getBannerSizeCollection
        // lists, so the size check in DTExchangeBannerAd.loadAd can match it.
        adapter.loadBannerAd(new PAGMBannerAdConfiguration(activity, slot(0), 1, 0, 0, new PAGMBannerSize(320, 50)), new Printer<PAGMBannerAd>("banner") {
            @Override
            public void onSuccess(PAGMBannerAd ad) {
                super.onSuccess(ad);
                // Attached before the view goes on screen. DTExchangeBannerAd drops impression and
                // click events while pagmBannerAdCallback is null.
                ad.pagmBannerAdCallback = this;
                // The cast holds because DTExchangeBannerAd returns a FrameLayout. That view is
                // non-null only after a successful request.
                ViewGroup view = (ViewGroup) ad.getBannerView();
                activity.setContentView(view);
                // Lets posted layout and binding work run before the click.
                ShadowLooper.idleMainLooper();
                // Needs the container to have at least one child after binding. getChildAt returns
                // null otherwise, and performClick would throw.
                view.getChildAt(0).performClick();
            }
        });
        // Loads one interstitial for each sub_ad_type value. Each Printer is labeled with the
        // value, so the two runs can be told apart.
        for (int subAdType : new int[]{16, 17}) {
            adapter.loadInterstitialAd(new PAGMInterstitialAdConfiguration(activity, slot(subAdType), 1, 0, 0), new Printer<PAGMInterstitialAd>("interstitial " + subAdType) {
                @Override
                public void onSuccess(PAGMInterstitialAd ad) {
                    super.onSuccess(ad);
                    // Set before showAd, so show, dismiss and revenue events reach this Printer.
                    ad.pagmInterstitialAdCallback = this;
                    ad.showAd(activity, null);
                }
            });
        }
        // Uses slot(0), the same parameters as the banner request.
        adapter.loadRewardAd(new PAGMRewardAdConfiguration(activity, slot(0), 1, 0, 0), new Printer<PAGMRewardAd>("reward") {
            @Override
            public void onSuccess(PAGMRewardAd ad) {
                super.onSuccess(ad);
                ad.pagmRewardAdCallback = this;
                ad.showAd(activity, null);
            }
        });
    }

    /**
     * Builds the parameters every request sends: a fixed adn_slot_id and the given sub_ad_type.
     * Banner and reward pass 0.
     */
    private static Bundle slot(int subAdType) {
        Bundle parameters = new Bundle();
        parameters.putString("adn_slot_id", "demo-spot");
        parameters.putInt("sub_ad_type", subAdType);
        return parameters;
    }

    /**
     * Implements every load, init and ad-event interface, so one object can be the load callback,
     * the init callback or an ad's event callback. Each call prints under name.
     */
    private static class Printer<T> implements PAGMAdLoadCallback<T>, PAGMInitializationCompleteCallback,
            PAGMBannerAdCallback, PAGMInterstitialAdCallback, PAGMRewardAdCallback {
        private final String name;

        Printer(String name) {
            this.name = name;
        }

        private void print(String event) {
            System.out.println(name + ": " + event);
        }

        /**
         * Prints the runtime class of the returned ad, so the output names the adapter's concrete
         * ad type.
         */
        public void onSuccess(T ad) {
            print("onSuccess " + ad.getClass().getSimpleName());
        }

        public void onFailure(PAGMErrorModel error) {
            print("onFailure " + error.getCode() + " " + error.getMessage());
        }

        public void onInitializationSucceeded() {
            print("onInitializationSucceeded");
        }

        public void onInitializationFailed(PAGMErrorModel error) {
            print("onInitializationFailed " + error.getCode() + " " + error.getMessage());
        }

        public void onUserEarnedReward(PAGMRewardItem rewardItem) {
            print("onUserEarnedReward " + rewardItem.getAmount());
        }

        public void onUserEarnedRewardFail(PAGMErrorModel error) {
            print("onUserEarnedRewardFail " + error.getCode());
        }

        public void onAdShowed() {
            print("onAdShowed");
        }

        public void onAdClicked() {
            print("onAdClicked");
        }

        public void onAdDismissed() {
            print("onAdDismissed");
        }

        public void onAdShowFailed(PAGMErrorModel error) {
            print("onAdShowFailed " + error.getCode() + " " + error.getMessage());
        }

        /**
         * The banner impression path passes null here, so that line prints "onAdReturnRevenue
         * null".
         */
        public void onAdReturnRevenue(HashMap<String, String> revenue) {
            print("onAdReturnRevenue " + revenue);
        }
    }
}
