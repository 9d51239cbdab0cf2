/*
 * Registers itself with ClassRegistry first, then initializes the interstitial SDK, and only then
 * has TUInterstitialAutoAd show AdConfig's placement, with a listener made for that same placement
 * id.
 */
package startup;

import android.app.Activity;
import android.os.Bundle;

import com.torvolia.interstitial.api.TUInterstitialAutoAd;

import ads.interstitial.InterstitialInitializer;
import ads.interstitial.InterstitialListener;
import config.AdConfig;
import registry.ClassRegistry;

// The launcher: registers itself, starts the interstitial SDK and shows the auto interstitial.
public final class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassRegistry.register(this);
        new InterstitialInitializer().initSdk();
        TUInterstitialAutoAd.show(this, AdConfig.placementId, new InterstitialListener(AdConfig.placementId));
    }
}
