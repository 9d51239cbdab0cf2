// Stand-in for InMobi's interstitial: a shown ad runs its impression, rewards (if served) and close at once.
package com.inmobi.ads;

import android.content.Context;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class InMobiInterstitial {

    private final long placementId;
    private final InterstitialAdEventListener listener;
    /** The served ad; null before a load succeeds and once shown. */
    private JSONObject ad;

    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        AdServer.request(placementId, ad -> {
            this.ad = ad;
            listener.onAdLoadSucceeded(this, new AdMetaInfo(ad));
        }, status -> listener.onAdLoadFailed(this, status));
    }

    public boolean isReady() {
        return ad != null;
    }

    public void show() {
        JSONObject shown = ad;
        ad = null;
        if (shown == null) {
            listener.onAdDisplayFailed(this);
            return;
        }
        // No screen is opened and nothing waits for the user, where InMobi's SDK shows a
        // full-screen ad between impression and dismissal.
        listener.onAdImpression(this);
        JSONObject rewards = shown.optJSONObject("rewards");
        if (rewards != null) {
            Map<Object, Object> unlocked = new HashMap<>();
            for (Iterator<String> keys = rewards.keys(); keys.hasNext(); ) {
                String key = keys.next();
                unlocked.put(key, rewards.opt(key));
            }
            listener.onRewardsUnlocked(this, unlocked);
        }
        listener.onAdDismissed(this);
    }
}
