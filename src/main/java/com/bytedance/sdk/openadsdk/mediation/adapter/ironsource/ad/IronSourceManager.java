/*
 * The one listener IronSource has for demand-only interstitials and rewarded videos. Each ad is
 * kept under its instance id when it loads or shows, and every IronSource event goes to the ad
 * kept under the event's instance id; events for an id with no ad are dropped.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import android.app.Activity;

import com.ironsource.mediationsdk.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Interstitial and rewarded ads sit in separate maps, so one instance id can serve one ad of each
 * kind without either getting the other's events.
 */
public class IronSourceManager implements ISDemandOnlyInterstitialListener, ISDemandOnlyRewardedVideoListener {

    /**
     * Created eagerly when the class loads, so getInstance always returns this same object.
     */
    private static final IronSourceManager instance = new IronSourceManager();
    /**
     * Keyed by instance id; a put replaces any ad stored under that id, so events follow the
     * latest ad. ConcurrentHashMap rejects a null key, so loading or showing with a null id
     * throws.
     */
    private final Map<String, IronSourceInterstitialAd> interstitialAds = new ConcurrentHashMap<>();
    private final Map<String, IronSourceRewardedBase> rewardedAds = new ConcurrentHashMap<>();

    public static IronSourceManager getInstance() {
        return instance;
    }

    /**
     * Events reach the methods below only after this registers the manager with IronSource; one
     * call covers both ad kinds, and calling again registers the same object again.
     */
    public void setListener() {
        IronSource.setISDemandOnlyInterstitialListener(this);
        IronSource.setISDemandOnlyRewardedVideoListener(this);
    }

    public void loadInterstitialAd(Activity activity, String instanceId, IronSourceInterstitialAd ad) {
        // The ad is stored before the load starts, so a ready or failed event for the id already
        // finds it.
        interstitialAds.put(instanceId, ad);
        IronSource.loadISDemandOnlyInterstitial(activity, instanceId);
    }

    public void showInterstitialAd(String instanceId, IronSourceInterstitialAd ad) {
        // Storing again at show time makes the showing ad receive the show events even if another
        // ad was loaded under the same id in between.
        interstitialAds.put(instanceId, ad);
        IronSource.showISDemandOnlyInterstitial(instanceId);
    }

    /**
     * Package-private: reached through IronSourceRewardedBase, which passes itself as the ad.
     */
    void loadRewardedAd(Activity activity, String instanceId, IronSourceRewardedBase ad) {
        rewardedAds.put(instanceId, ad);
        IronSource.loadISDemandOnlyRewardedVideo(activity, instanceId);
    }

    void showRewardedAd(String instanceId, IronSourceRewardedBase ad) {
        rewardedAds.put(instanceId, ad);
        IronSource.showISDemandOnlyRewardedVideo(instanceId);
    }

    @Override
    public void onInterstitialAdReady(String instanceId) {
        // Events for an id with no stored ad are dropped; the lookup does not remove the entry, so
        // later events for the id still find it.
        IronSourceInterstitialAd ad = interstitialAds.get(instanceId);
        if (ad != null) {
            ad.onInterstitialAdReady(instanceId);
        }
    }

    @Override
    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        IronSourceInterstitialAd ad = interstitialAds.get(instanceId);
        if (ad != null) {
            ad.onInterstitialAdLoadFailed(instanceId, error);
        }
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        IronSourceInterstitialAd ad = interstitialAds.get(instanceId);
        if (ad != null) {
            ad.onInterstitialAdOpened(instanceId);
        }
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        // Closing leaves the ad stored; it is replaced only by a later load or show under the same
        // id.
        IronSourceInterstitialAd ad = interstitialAds.get(instanceId);
        if (ad != null) {
            ad.onInterstitialAdClosed(instanceId);
        }
    }

    @Override
    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error) {
        IronSourceInterstitialAd ad = interstitialAds.get(instanceId);
        if (ad != null) {
            ad.onInterstitialAdShowFailed(instanceId, error);
        }
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        IronSourceInterstitialAd ad = interstitialAds.get(instanceId);
        if (ad != null) {
            ad.onInterstitialAdClicked(instanceId);
        }
    }

    @Override
    public void onRewardedVideoAdLoadSuccess(String instanceId) {
        // Rewarded events are looked up only in the rewarded map, never among interstitials.
        IronSourceRewardedBase ad = rewardedAds.get(instanceId);
        if (ad != null) {
            ad.onRewardedVideoAdLoadSuccess(instanceId);
        }
    }

    @Override
    public void onRewardedVideoAdLoadFailed(String instanceId, IronSourceError error) {
        IronSourceRewardedBase ad = rewardedAds.get(instanceId);
        if (ad != null) {
            ad.onRewardedVideoAdLoadFailed(instanceId, error);
        }
    }

    @Override
    public void onRewardedVideoAdOpened(String instanceId) {
        IronSourceRewardedBase ad = rewardedAds.get(instanceId);
        if (ad != null) {
            ad.onRewardedVideoAdOpened(instanceId);
        }
    }

    @Override
    public void onRewardedVideoAdClosed(String instanceId) {
        IronSourceRewardedBase ad = rewardedAds.get(instanceId);
        if (ad != null) {
            ad.onRewardedVideoAdClosed(instanceId);
        }
    }

    @Override
    public void onRewardedVideoAdShowFailed(String instanceId, IronSourceError error) {
        IronSourceRewardedBase ad = rewardedAds.get(instanceId);
        if (ad != null) {
            ad.onRewardedVideoAdShowFailed(instanceId, error);
        }
    }

    @Override
    public void onRewardedVideoAdClicked(String instanceId) {
        IronSourceRewardedBase ad = rewardedAds.get(instanceId);
        if (ad != null) {
            ad.onRewardedVideoAdClicked(instanceId);
        }
    }

    @Override
    public void onRewardedVideoAdRewarded(String instanceId) {
        // The reward is forwarded as is; IronSourceRewardedBase turns it into a reward item for
        // its show callback.
        IronSourceRewardedBase ad = rewardedAds.get(instanceId);
        if (ad != null) {
            ad.onRewardedVideoAdRewarded(instanceId);
        }
    }
}
