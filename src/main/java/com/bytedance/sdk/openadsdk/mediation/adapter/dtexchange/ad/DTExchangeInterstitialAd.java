/*
 * Loads and shows one fullscreen video interstitial through the Inneractive SDK. loadAd creates an
 * ad spot with a fullscreen unit controller holding a video content controller, registers this
 * object as the request listener and sends the request. The outcome arrives in
 * onInneractiveSuccessfulAdRequest or onInneractiveFailedAdRequest and is passed to the load
 * callback. showAd must follow a successful load: it attaches an events listener that forwards
 * impression, click, display errors and dismissal to pagmInterstitialAdCallback, then shows the
 * ad. The spot field is the state these steps share, and it is cleared when a request fails or the
 * ad is dismissed.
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

public class DTExchangeInterstitialAd extends PAGMInterstitialAd implements InneractiveAdSpot.RequestListener {

    /**
     * Supplies the slot id when loading and the mute setting when showing.
     */
    private final PAGMInterstitialAdConfiguration configuration;
    /**
     * Receives the load result, either this object on success or an adapter error on failure.
     */
    private final PAGMAdLoadCallback<PAGMInterstitialAd> callback;
    /**
     * Null until loadAd gets past the slot-id check, and set back to null after a failed request or
     * a dismissal;
     * showAd requires it to be non-null and ready.
     */
    private InneractiveAdSpot mInterstitialAdSpot;

    public DTExchangeInterstitialAd(PAGMInterstitialAdConfiguration configuration, PAGMAdLoadCallback<PAGMInterstitialAd> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> customData) {
        // If the spot is missing, was cleared after a failed load, or is not yet ready, the ad is
        // not shown and onAdShowFailed is called with code 103.
        if (mInterstitialAdSpot != null && mInterstitialAdSpot.isReady()) {
            // The cast holds because loadAd adds only an InneractiveFullscreenUnitController to
            // this spot.
            InneractiveFullscreenUnitController inneractiveFullscreenUnitController = (InneractiveFullscreenUnitController) mInterstitialAdSpot.getSelectedUnitController();
            //设置事件监听
            inneractiveFullscreenUnitController.setEventsListener(new InneractiveFullscreenAdEventsListener() {
                @Override
                public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    // The framework callback may be unset, so every forwarded event checks it
                    // first. An impression both marks the ad as shown and reports revenue with a
                    // null value.
                    if (pagmInterstitialAdCallback != null) {
                        pagmInterstitialAdCallback.onAdShowed();
                        pagmInterstitialAdCallback.onAdReturnRevenue(null);
                    }
                }

                // This SDK event and the internal-browser event have no counterpart in the
                // framework callback, so they are dropped.
                @Override
                public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

                }

                @Override
                public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

                }

                // A display error ends the show, so the framework hears of it as a failed show.
                @Override
                public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
                    if (pagmInterstitialAdCallback != null) {
                        pagmInterstitialAdCallback.onAdShowFailed(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_AD_NOT_READY));
                    }
                }

                @Override
                public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                    if (pagmInterstitialAdCallback != null) {
                        pagmInterstitialAdCallback.onAdClicked();
                    }
                }

                @Override
                public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                    if (pagmInterstitialAdCallback != null) {
                        pagmInterstitialAdCallback.onAdDismissed();
                    }
                    // The shown ad is done with, so its spot is released as after a failed request.
                    if (mInterstitialAdSpot != null) {
                        mInterstitialAdSpot.destroy();
                        mInterstitialAdSpot = null;
                    }
                }
            });
            // The listener is attached and mute is applied before show is called, so events raised
            // once the ad is on screen already reach the framework callback.
            DTExchangeAdapterUtils.setMuteAudioStatus(configuration);
            inneractiveFullscreenUnitController.show(activity);
        } else {
            if (pagmInterstitialAdCallback != null) {
                pagmInterstitialAdCallback.onAdShowFailed(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_AD_NOT_READY));
            }
        }
    }

    /**
     * A null parameters Bundle and an empty adn_slot_id both end in failure code 102, returned
     * before any spot is created.
     */
    public void loadAd() {
        Bundle serviceParameters = configuration.getServerParameters();
        String placementID = null;
        if (serviceParameters != null) {
            placementID = serviceParameters.getString("adn_slot_id");
        }
        if (TextUtils.isEmpty(placementID)) {
            callback.onFailure(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // A new spot is created for each load, and this object's own listener and unit controller
        // are attached to it.
        mInterstitialAdSpot = InneractiveAdSpotManager.get().createSpot();


        // Create the controller
        InneractiveFullscreenUnitController inneractiveFullscreenUnitController = new InneractiveFullscreenUnitController();
        // Add video content controller
        InneractiveFullscreenVideoContentController videoController = new InneractiveFullscreenVideoContentController();
        // The video content controller must sit inside the unit controller, and the unit
        // controller must be added to the spot, before the request is sent.
        inneractiveFullscreenUnitController.addContentController(videoController);
        mInterstitialAdSpot.addUnitController(inneractiveFullscreenUnitController);
        // Create Request
        InneractiveAdRequest request = new InneractiveAdRequest(placementID);
        // Set the intersitial ad spot listener
        mInterstitialAdSpot.setRequestListener(this);
        // The request listener is set just before requestAd, so both result callbacks have a
        // target.
        mInterstitialAdSpot.requestAd(request);
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        // Passes this object to the framework, which can then call showAd on it.
        callback.onSuccess(this);
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
        // The failure is reported first, then the spot is destroyed and cleared, so a later showAd
        // takes the 103 branch.
        callback.onFailure(DTExchangeAdapterUtils.getAdapterError(inneractiveErrorCode));
        if (mInterstitialAdSpot != null) {
            mInterstitialAdSpot.destroy();
            mInterstitialAdSpot = null;
        }
    }


}
