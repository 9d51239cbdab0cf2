/*
 * Loads and shows a rewarded fullscreen video ad through the Inneractive SDK. loadAd sets up a
 * spot with a fullscreen unit controller and a video content controller and requests an ad, with
 * this object receiving the result. That result is then forwarded to the load callback. showAd,
 * valid after a successful load, attaches two listeners before showing: one turns the SDK's reward
 * event into a framework reward item, the other forwards impression, click, display errors and
 * dismissal to pagmRewardAdCallback. mRewardSpot links load and show, and it is cleared when a
 * request fails or the ad is dismissed.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.ad;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.DTExchangeAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;
import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenAdEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenUnitController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;

import java.util.Map;

public class DTExchangeRewardAd extends PAGMRewardAd implements InneractiveAdSpot.RequestListener {


    /**
     * Source of adn_slot_id for loading and of the mute setting for showing.
     */
    private final PAGMRewardAdConfiguration configuration;
    /**
     * Told either that this object loaded or which adapter error ended the load.
     */
    private final PAGMAdLoadCallback<PAGMRewardAd> callback;
    /**
     * Null before a successful setup in loadAd and after a failed request or a dismissal; showAd
     * requires it to be set and ready.
     */
    private InneractiveAdSpot mRewardSpot;

    public DTExchangeRewardAd(PAGMRewardAdConfiguration configuration, PAGMAdLoadCallback<PAGMRewardAd> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        // With no spot or a spot that is not ready, showAd reports code 103 through
        // pagmRewardAdCallback and shows nothing.
        if (mRewardSpot != null && mRewardSpot.isReady()) {
            // loadAd adds only a fullscreen unit controller, so the selected controller can be
            // cast to it.
            InneractiveFullscreenUnitController inneractiveFullscreenUnitController = (InneractiveFullscreenUnitController) mRewardSpot.getSelectedUnitController();
            // Both listeners are set before show, so a reward or impression raised during display
            // is forwarded.
            inneractiveFullscreenUnitController.setRewardedListener(new InneractiveFullScreenAdRewardedListener() {
                @Override
                public void onAdRewarded(InneractiveAdSpot inneractiveAdSpot) {
                    if (pagmRewardAdCallback!=null){
                        // The reward is a fixed item with amount 1 and an empty name, created each
                        // time the SDK calls onAdRewarded; nothing about the amount is read from
                        // the SDK.
                        pagmRewardAdCallback.onUserEarnedReward(new PAGMRewardItem(1,""));
                    }
                }
            });

            inneractiveFullscreenUnitController.setEventsListener(new InneractiveFullscreenAdEventsListener() {
                @Override
                public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                    // An impression counts both as the ad being shown and as a revenue report with
                    // a null value.
                    if (pagmRewardAdCallback!=null){
                        pagmRewardAdCallback.onAdShowed();
                        pagmRewardAdCallback.onAdReturnRevenue(null);
                    }
                }

                // Events the framework callback has no method for are left unhandled.
                @Override
                public void onAdWillOpenExternalApp(InneractiveAdSpot inneractiveAdSpot) {

                }

                @Override
                public void onAdWillCloseInternalBrowser(InneractiveAdSpot inneractiveAdSpot) {

                }

                // A display error ends the show, so the framework hears of it as a failed show.
                @Override
                public void onAdEnteredErrorState(InneractiveAdSpot inneractiveAdSpot, InneractiveUnitController.AdDisplayError adDisplayError) {
                    if (pagmRewardAdCallback!=null){
                        pagmRewardAdCallback.onAdShowFailed(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_AD_NOT_READY));
                    }
                }

                @Override
                public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                    if (pagmRewardAdCallback!=null){
                        pagmRewardAdCallback.onAdClicked();
                    }
                }

                @Override
                public void onAdDismissed(InneractiveAdSpot inneractiveAdSpot) {
                    if (pagmRewardAdCallback!=null){
                        pagmRewardAdCallback.onAdDismissed();
                    }
                    // The shown ad is done with, so its spot is released as after a failed request.
                    if (mRewardSpot != null) {
                        mRewardSpot.destroy();
                        mRewardSpot = null;
                    }
                }
            });
            // Mute is applied from the configuration just before show, once both listeners are in
            // place.
            DTExchangeAdapterUtils.setMuteAudioStatus(configuration);
            inneractiveFullscreenUnitController.show(activity);
        } else {
            if (pagmRewardAdCallback != null) {
                pagmRewardAdCallback.onAdShowFailed(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_AD_NOT_READY));
            }
        }
    }

    /**
     * Fails with code 102 when the parameters Bundle is null or adn_slot_id is empty, before any
     * SDK object is created.
     */
    public void loadAd() {
        Bundle serverParameters = configuration.getServerParameters();
        String placementID = null;
        if (serverParameters != null) {
            placementID = serverParameters.getString("adn_slot_id");
        }
        if (TextUtils.isEmpty(placementID)) {
            callback.onFailure(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // Every load gets a new spot, so the state of one request never carries into the next.
        mRewardSpot = InneractiveAdSpotManager.get().createSpot();
        InneractiveFullscreenUnitController inneractiveFullscreenUnitController = new InneractiveFullscreenUnitController();
        InneractiveFullscreenVideoContentController videoController = new InneractiveFullscreenVideoContentController();
        inneractiveFullscreenUnitController.addContentController(videoController);
        // The unit controller, already holding the video content controller, has to be on the spot
        // before the request so the spot can select it later.
        mRewardSpot.addUnitController(inneractiveFullscreenUnitController);
        // The listener is set before the request object is built; either order works as long as
        // both come before requestAd.
        mRewardSpot.setRequestListener(this);
        InneractiveAdRequest request = new InneractiveAdRequest(placementID);
        mRewardSpot.requestAd(request);
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        // The loaded ad passed to the framework is this object, which is then shown through
        // showAd.
        callback.onSuccess(this);
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
        // The failure goes to the framework first; the spot is then destroyed and set to null, so
        // showAd takes the 103 path.
        callback.onFailure(DTExchangeAdapterUtils.getAdapterError(inneractiveErrorCode));
        if (mRewardSpot != null) {
            mRewardSpot.destroy();
            mRewardSpot = null;
        }
    }


}
