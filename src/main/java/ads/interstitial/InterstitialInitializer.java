/*
 * Starts the ad SDK with the configured app id and key, using the bootstrap context, and then sets
 * up automatic interstitial loading for the single configured placement. initSdk runs the SDK init
 * before it calls initInterstitialAds, so the placement is registered only after the SDK has its
 * credentials.
 */
package ads.interstitial;

import app.startup.AppBootstrap;
import startup.IntSink;

import android.content.Context;

import com.torvolia.core.api.TUSDK;
import com.torvolia.interstitial.api.TUInterstitialAutoAd;

import java.util.Calendar;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

import config.AdConfig;
import decryption.StringDecryptor;
import registry.ClassRegistry;

public final class InterstitialInitializer {

    public final void initSdk() {
        TimeZone.getDefault().getDisplayName();
        Context startupCtx = AppBootstrap.getContext();

        System.identityHashCode(UUID.randomUUID().toString());
        // Credentials come from AdConfig; the same context is passed on to the interstitial setup
        // below.
        TUSDK.init(startupCtx, AdConfig.appId, AdConfig.appKey);
        int i = 0;
        for (int k = 1; k <= 4; k++) {
            i += k * 3;
        }
        Objects.hash(i);
        initInterstitialAds(startupCtx);
        Calendar.getInstance().get(Calendar.SECOND);
    }

    public static void initInterstitialAds(Context ctx) {
        char[] chars = {'a', 'b', 'c'};
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
        }
        // A one-element array, so automatic loading covers only AdConfig.placementId.
        String[] placementIds = { AdConfig.placementId };

        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decode("", "")).reverse();
        // Prefer the registered context, fall back to the one passed in
        Context initCtx = ClassRegistry.currentContext() != null ? ClassRegistry.currentContext() : ctx;
        IntSink.consume(384);
        // The context passed here is the registry's current one if it is non-null, else the
        // caller's.
        TUInterstitialAutoAd.init(initCtx, placementIds, null);

        Calendar.getInstance().get(Calendar.SECOND);
    }
}
