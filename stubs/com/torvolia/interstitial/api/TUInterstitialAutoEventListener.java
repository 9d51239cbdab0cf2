// Stand-in for the com.torvolia ad SDK's auto-interstitial events, which the app extends.
package com.torvolia.interstitial.api;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;

public abstract class TUInterstitialAutoEventListener {
    public abstract void onInterstitialAdClicked(TUAdInfo info);

    public abstract void onInterstitialAdClose(TUAdInfo info);

    public abstract void onInterstitialAdShow(TUAdInfo info);

    public abstract void onInterstitialAdVideoEnd(TUAdInfo info);

    public abstract void onInterstitialAdVideoError(AdError error);

    public abstract void onInterstitialAdVideoStart(TUAdInfo info);
}
