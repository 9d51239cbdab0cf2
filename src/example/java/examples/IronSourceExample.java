/*
 * Runs IronSourceMediationAdapter under Robolectric. It initializes the adapter with an app_id,
 * loads interstitials for sub_ad_type 16 and 17, and loads one rewarded ad. Each success handler
 * prints the ad class and its ready status, attaches a Printer as the ad's event callback, shows
 * the ad at once and prints the ready status again. Load failures print the error code and
 * message. The order matters: the event callback is set before showAd, so show events reach the
 * Printer.
 */
package examples;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMInitializationCompleteCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.IronSourceMediationAdapter;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;

/** The host's part for the IronSource adapter: initialize, load an interstitial (16 and 17) and a reward, show each. */
@RunWith(RobolectricTestRunner.class)
public class IronSourceExample {

    @Test
    public void run() {
        // Sends android.util.Log output to stdout alongside the printed callbacks.
        ShadowLog.stream = System.out;
        // setup() takes the Activity through create, start and resume, so it can host full-screen
        // ads.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IronSourceMediationAdapter adapter = new IronSourceMediationAdapter();
        System.out.println("IronSource SDK " + adapter.getSDKVersionInfo() + ", adapter " + adapter.getAdapterVersion());

        Bundle init = new Bundle();
        init.putString("app_id", "example-app-key");
        // Only prints. The loads below are issued right after, without waiting for this callback.
        adapter.initialize(new PAGMInitConfiguration(activity, init, 1, 0, 0, true), new PAGMInitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
                System.out.println("init: succeeded");
            }

            @Override
            public void onInitializationFailed(PAGMErrorModel error) {
                System.out.println("init: failed " + error.getCode() + " " + error.getMessage());
            }
        });

        // One interstitial request for each sub_ad_type value.
        for (int subAdType : new int[] {16, 17}) {
            // Declared inside the loop, so each anonymous callback captures its own label.
            String name = "interstitial " + subAdType;
            Bundle params = new Bundle();
            // Gives each sub_ad_type its own instance id, for example "instance-16".
            params.putString("adn_slot_id", "instance-" + subAdType);
            params.putInt("sub_ad_type", subAdType);
            adapter.loadInterstitialAd(new PAGMInterstitialAdConfiguration(activity, params, 1, 0, 0), new PAGMAdLoadCallback<PAGMInterstitialAd>() {
                @Override
                public void onSuccess(PAGMInterstitialAd ad) {
                    // Ready status before show, compared with the status printed after showAd.
                    System.out.println(name + ": loaded " + ad.getClass().getSimpleName() + ", " + ad.isReadyStatus());
                    // Set before showAd, so show, dismiss, reward and revenue events print under
                    // this label.
                    ad.pagmInterstitialAdCallback = new Printer(name);
                    ad.showAd(activity, null);
                    System.out.println(name + ": after show " + ad.isReadyStatus());
                }

                @Override
                public void onFailure(PAGMErrorModel error) {
                    System.out.println(name + ": load failed " + error.getCode() + " " + error.getMessage());
                }
            });
        }

        Bundle params = new Bundle();
        // No sub_ad_type is put here, so Bundle.getInt on that key returns its default of 0.
        params.putString("adn_slot_id", "instance-reward");
        adapter.loadRewardAd(new PAGMRewardAdConfiguration(activity, params, 1, 0, 0), new PAGMAdLoadCallback<PAGMRewardAd>() {
            @Override
            public void onSuccess(PAGMRewardAd ad) {
                System.out.println("reward: loaded " + ad.getClass().getSimpleName() + ", " + ad.isReadyStatus());
                ad.pagmRewardAdCallback = new Printer("reward");
                // Shows as soon as the load succeeds, inside the load callback.
                ad.showAd(activity, null);
                System.out.println("reward: after show " + ad.isReadyStatus());
            }

            @Override
            public void onFailure(PAGMErrorModel error) {
                System.out.println("reward: load failed " + error.getCode() + " " + error.getMessage());
            }
        });
    }

    /**
     * Implements both event interfaces, so one class prints for interstitials and rewards, with
     * each line prefixed by name.
     */
    private static class Printer implements PAGMInterstitialAdCallback, PAGMRewardAdCallback {
        private final String name;

        Printer(String name) {
            this.name = name;
        }

        @Override
        public void onUserEarnedReward(PAGMRewardItem item) {
            // The name is quoted, so an empty reward name is still visible in the output.
            System.out.println(name + ": reward earned " + item.getAmount() + " '" + item.getName() + "'");
        }

        @Override
        public void onUserEarnedRewardFail(PAGMErrorModel error) {
            System.out.println(name + ": reward failed " + error.getCode() + " " + error.getMessage());
        }

        @Override
        public void onAdShowed() {
            System.out.println(name + ": showed");
        }

        @Override
        public void onAdClicked() {
            System.out.println(name + ": clicked");
        }

        @Override
        public void onAdDismissed() {
            System.out.println(name + ": dismissed");
        }

        @Override
        public void onAdShowFailed(PAGMErrorModel error) {
            System.out.println(name + ": show failed " + error.getCode() + " " + error.getMessage());
        }

        @Override
        public void onAdReturnRevenue(HashMap<String, String> revenue) {
            // Prints the revenue map as given, or "null" if none is passed.
            System.out.println(name + ": revenue " + revenue);
        }
    }
}
