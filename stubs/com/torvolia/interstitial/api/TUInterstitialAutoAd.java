// Stand-in for the com.torvolia ad SDK's auto-loading interstitial: placements given to init can be shown.
package com.torvolia.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.core.api.TUSDK;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Displays nothing: show fires show then close at once, unlike a real interstitial, which closes
 * when dismissed.
 */
public class TUInterstitialAutoAd {
    private static final Set<String> placements = new HashSet<>();

    public static void init(Context context, String[] placementIds, Object loadListener) {
        placements.addAll(Arrays.asList(placementIds));
    }

    public static void show(Activity activity, String placementId, TUInterstitialAutoEventListener listener) {
        if (TUSDK.appId == null || !placements.contains(placementId)) {
            listener.onInterstitialAdVideoError(new AdError("4001", "placement not loaded: " + placementId));
            return;
        }
        TUAdInfo info = new TUAdInfo(placementId);
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdClose(info);
    }
}
