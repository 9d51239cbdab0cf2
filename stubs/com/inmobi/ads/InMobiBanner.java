// Stand-in for InMobi's banner: a View that loads from the stand-in server and counts an impression once attached.
package com.inmobi.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.inmobi.ads.listeners.BannerAdEventListener;

public class InMobiBanner extends FrameLayout {

    public enum AnimationType { ANIMATION_OFF }

    private final long placementId;
    private BannerAdEventListener listener;
    private boolean loaded;

    public InMobiBanner(Context context, long placementId) {
        super(context);
        this.placementId = placementId;
    }

    /** The stand-in never refreshes by itself. */
    public void setEnableAutoRefresh(boolean enabled) {
    }

    /** The stand-in has no animations. */
    public void setAnimationType(AnimationType animationType) {
    }

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdServer.request(placementId, ad -> {
            loaded = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo(ad));
        }, status -> listener.onAdLoadFailed(this, status));
    }

    public void destroy() {
        loaded = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) {
            listener.onAdImpression(this);
        }
    }
}
