// Stand-in for InMobi's native ad: assets from the stand-in server, an impression when its primary view is attached.
package com.inmobi.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

import org.json.JSONObject;

public class InMobiNative {

    private final long placementId;
    private final NativeAdEventListener listener;
    /** The served ad; null before a load succeeds and after destroy. */
    private JSONObject ad;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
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

    public String getAdTitle() {
        return asset("title");
    }

    public String getAdDescription() {
        return asset("description");
    }

    public String getAdCtaText() {
        return asset("cta");
    }

    public String getAdIconUrl() {
        return asset("icon");
    }

    private String asset(String key) {
        return ad == null ? null : ad.optString(key, null);
    }

    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        if (ad == null) {
            return null;
        }
        // This stub returns a blank View with no media and ignores convertView and parent, where
        // InMobi's SDK returns the ad's rendered primary view.
        View primaryView = new View(context) {
            @Override
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdImpression(InMobiNative.this);
            }
        };
        primaryView.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return primaryView;
    }

    /** The stand-in reports the click; it has no landing page to open. */
    public void reportAdClickAndOpenLandingPage() {
        if (ad != null) {
            listener.onAdClicked(this);
        }
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
        ad = null;
    }
}
