/*
 * Loads and shows a fullscreen video ad for the rewarded-interstitial case that the adapter
 * selects, presenting it to the framework as a PAGMInterstitialAd. loadAd builds a spot with a
 * fullscreen unit controller and a video content controller, then requests an ad with this object
 * as listener. The request result is forwarded to the load callback. showAd, called after a
 * successful load, forwards impression, click, display errors and dismissal to
 * pagmInterstitialAdCallback. Unlike DTExchangeRewardAd, no rewarded listener is attached here, so
 * the framework only ever sees show, click, show-failed and dismiss events.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.ad;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.DTExchangeAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.Map;

public class DTExchangeInterstitialRewardAd extends PAGMInterstitialAd implements InneractiveAdSpot.RequestListener {

    /**
     * Provides adn_slot_id for the request and the mute setting applied at show time.
     */
    private final PAGMInterstitialAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMInterstitialAd> callback;
    /**
     * Holds the spot between load and show. It stays null when the slot id is missing and is reset
     * to null after a failed request or a dismissal.
     */
    private InneractiveAdSpot mRewardSpot;

    public DTExchangeInterstitialRewardAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        // When the spot is absent or not ready, showing is refused with code 103 instead.
        if (mRewardSpot != null && mRewardSpot.isReady()) {
            // The selected controller is the fullscreen one added in loadAd, which is why the cast
            // succeeds.
            InneractiveFullscreenUnitController inneractiveFullscreenUnitController = (InneractiveFullscreenUnitController) mRewardSpot.getSelectedUnitController();
            inneractiveFullscreenUnitController.setEventsListener(new InneractiveFullscreenAdEventsListener() {
                @Override
                public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    // An impression is reported as the ad being shown plus a revenue report with a
                    // null value, and only when a framework callback is set.
                    if (pagmInterstitialAdCallback!=null){
                        pagmInterstitialAdCallback.onAdShowed();
                        pagmInterstitialAdCallback.onAdReturnRevenue(null);
                    }
                }

                // SDK events without a matching framework callback are ignored here.
                @Override
                public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

                }

                @Override
                public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

                }

                // A display error ends the show, so the framework hears of it as a failed show.
                @Override
                public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
                    if (pagmInterstitialAdCallback!=null){
                        pagmInterstitialAdCallback.onAdShowFailed(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_AD_NOT_READY));
                    }
                }

                @Override
                public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                    if (pagmInterstitialAdCallback!=null){
                        pagmInterstitialAdCallback.onAdClicked();
                    }
                }

                @Override
                public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                    if (pagmInterstitialAdCallback!=null){
                        pagmInterstitialAdCallback.onAdDismissed();
                    }
                    // The shown ad is done with, so its spot is released as after a failed request.
                    if (mRewardSpot != null) {
                        mRewardSpot.destroy();
                        mRewardSpot = null;
                    }
                }
            });
            // Mute status comes from the configuration and is set after the listener is attached,
            // immediately before the ad is shown.
            DTExchangeAdapterUtils.setMuteAudioStatus(configuration);
            inneractiveFullscreenUnitController.show(activity);
        } else {
            if (pagmInterstitialAdCallback != null) {
                pagmInterstitialAdCallback.onAdShowFailed(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_AD_NOT_READY));
            }
        }
    }

    /**
     * A null parameters Bundle or an empty adn_slot_id fails with code 102, and no spot is created
     * in that case.
     */
    public void loadAd() {
        Bundle serverParameters = configuration.getServerParameters();
        String placementID =null;
        if (serverParameters != null) {
            placementID = serverParameters.getString("adn_slot_id");
        }
        if (TextUtils.isEmpty(placementID)) {
            callback.onFailure(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // Each call creates a new spot and stores it in mRewardSpot, replacing the previous
        // reference.
        mRewardSpot = InneractiveAdSpotManager.get().createSpot();
        InneractiveFullscreenUnitController inneractiveFullscreenUnitController = new InneractiveFullscreenUnitController();
        InneractiveFullscreenVideoContentController videoController = new InneractiveFullscreenVideoContentController();
        inneractiveFullscreenUnitController.addContentController(videoController);
        mRewardSpot.addUnitController(inneractiveFullscreenUnitController);
        InneractiveAdRequest request = new InneractiveAdRequest(placementID);
        // The listener is registered before requestAd, so the SDK has a target for the result.
        mRewardSpot.setRequestListener(this);
        mRewardSpot.requestAd(request);
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        // On success this object itself is handed to the framework as the loaded interstitial.
        callback.onSuccess(this);
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
        // The error is translated and reported before the spot is destroyed. Nulling the spot
        // afterwards makes any later showAd fail with 103.
        callback.onFailure(DTExchangeAdapterUtils.getAdapterError(inneractiveErrorCode));
        if (mRewardSpot != null) {
            mRewardSpot.destroy();
            mRewardSpot = null;
        }
    }


}
