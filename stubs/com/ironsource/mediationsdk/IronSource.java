// Stand-in for the IronSource SDK's entry point: demand-only settings, loads, shows and readiness, kept in memory.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class IronSource {

    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    private static final int ERROR_NO_AD_TO_SHOW = 1;

    /** What the caller handed in, kept as given. */
    public static final Map<String, String> metaData = new HashMap<>();
    public static Boolean consent;
    public static boolean adaptersDebug;
    public static String mediationType;
    public static String appKey;
    public static AD_UNIT[] adUnits;
    /** When set, every load answers load-failed with this error instead of an ad. */
    public static IronSourceError loadError;

    private static ISDemandOnlyInterstitialListener interstitialListener;
    private static ISDemandOnlyRewardedVideoListener rewardedVideoListener;
    private static final Set<String> readyInterstitials = new HashSet<>();
    private static final Set<String> readyRewardedVideos = new HashSet<>();

    public static void setMetaData(String key, String value) {
        metaData.put(key, value);
    }

    public static void setConsent(boolean granted) {
        consent = granted;
    }

    public static void setAdaptersDebug(boolean debug) {
        adaptersDebug = debug;
    }

    public static void setMediationType(String type) {
        mediationType = type;
    }

    public static void initISDemandOnly(Context context, String key, AD_UNIT... units) {
        appKey = key;
        adUnits = units;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    /**
     * This stub answers at once on the calling thread, where the IronSource SDK loads over the
     * network and calls back later.
     */
    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        if (loadError != null) {
            interstitialListener.onInterstitialAdLoadFailed(instanceId, loadError);
            return;
        }
        readyInterstitials.add(instanceId);
        interstitialListener.onInterstitialAdReady(instanceId);
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInterstitials.contains(instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        if (!readyInterstitials.remove(instanceId)) {
            interstitialListener.onInterstitialAdShowFailed(instanceId, noAdToShow(instanceId));
            return;
        }
        interstitialListener.onInterstitialAdOpened(instanceId);
        interstitialListener.onInterstitialAdClosed(instanceId);
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        if (loadError != null) {
            rewardedVideoListener.onRewardedVideoAdLoadFailed(instanceId, loadError);
            return;
        }
        readyRewardedVideos.add(instanceId);
        rewardedVideoListener.onRewardedVideoAdLoadSuccess(instanceId);
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyRewardedVideos.contains(instanceId);
    }

    /**
     * Nothing is displayed and no click is ever raised, where the IronSource SDK shows a
     * full-screen video between opened and closed.
     */
    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        if (!readyRewardedVideos.remove(instanceId)) {
            rewardedVideoListener.onRewardedVideoAdShowFailed(instanceId, noAdToShow(instanceId));
            return;
        }
        rewardedVideoListener.onRewardedVideoAdOpened(instanceId);
        rewardedVideoListener.onRewardedVideoAdRewarded(instanceId);
        rewardedVideoListener.onRewardedVideoAdClosed(instanceId);
    }

    private static IronSourceError noAdToShow(String instanceId) {
        return new IronSourceError(ERROR_NO_AD_TO_SHOW, "no ad loaded for instance " + instanceId);
    }
}
