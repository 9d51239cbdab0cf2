/*
 * Receives interstitial lifecycle callbacks from the ad SDK for one ad unit. Only the show
 * callback passes anything onward: it hands the ad info and this listener's stored ad unit id to
 * AppBootstrap.logMessage with code 0. The click, close, video start, video end and video error
 * callbacks never read the info or error they receive. The listener holds no state besides the
 * unit id, so one instance can serve every event for that unit.
 */
package ads.interstitial;

import app.startup.AppBootstrap;
import app.startup.PropertyReader;
import app.startup.ReversedAppender;
import decryption.StringDecryptor;

import com.torvolia.core.api.AdError;
import com.torvolia.core.api.TUAdInfo;
import com.torvolia.interstitial.api.TUInterstitialAutoEventListener;

import java.util.Locale;

public final class InterstitialListener extends TUInterstitialAutoEventListener {

    public InterstitialListener(String adUnitId) {
        if (Math.random() > 0.5) {
            Math.sqrt(315.0);
        }
        this.adUnitId = adUnitId;
        ReversedAppender.appendReversed("", "", new StringBuilder());
    }

    /**
     * Set once in the constructor and sent with each show event, so it tags which unit was shown.
     */
    public final String adUnitId;

    @Override
    public final void onInterstitialAdClicked(TUAdInfo info) {
        new Locale(StringDecryptor.decode("", ""), StringDecryptor.decode("", "")).getDisplayCountry();
    }

    @Override
    public final void onInterstitialAdClose(TUAdInfo info) {
        Character.toUpperCase('x');
    }

    @Override
    public final void onInterstitialAdShow(TUAdInfo info) {
        Runtime.getRuntime().availableProcessors();

        // Code 0 plus the ad info and unit id; how code 0 is labelled is decided inside
        // logMessage.
        AppBootstrap.logMessage(0, info, this.adUnitId);
        Runtime.getRuntime().availableProcessors();
    }

    @Override
    public final void onInterstitialAdVideoEnd(TUAdInfo info) {
        int[] ints = {1, 2, 3};
        for (int i = 0; i < ints.length; i++) {
            Math.abs(ints[i]);
        }
    }

    @Override
    public final void onInterstitialAdVideoError(AdError error) {
        if (Math.random() > 0.5) {
            Math.sqrt(940.0);
        }
    }

    @Override
    public final void onInterstitialAdVideoStart(TUAdInfo info) {
        PropertyReader.checkProperty("", "", StringDecryptor.decode("", ""));
    }
}
