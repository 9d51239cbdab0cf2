/*
 * Loads one banner through the Inneractive SDK. loadAd checks the slot id and matches the requested
 * size against the adapter's banner sizes, then creates an ad spot with a banner unit controller,
 * registers this object as the request listener and sends the request. On success the ad is bound
 * into a container of the matched size, which getBannerView hands to the framework; impression and
 * click go to pagmBannerAdCallback.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.ad;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.dtexchange.DTExchangeAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.fyber.inneractive.sdk.external.InneractiveAdRequest;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager;
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener;
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController;
import com.fyber.inneractive.sdk.external.InneractiveErrorCode;

/**
 * Implements RequestListener, so loadAd can register this object as the spot's request listener.
 */
public class DTExchangeBannerAd extends PAGMBannerAd implements InneractiveAdSpot.RequestListener {

    private final PAGMBannerAdConfiguration configuration;
    private final PAGMAdLoadCallback<PAGMBannerAd> callback;
    /**
     * Set by loadAd once validation passes. It is destroyed and nulled on request failure or
     * onDestroy, and the null checks keep a second destroy from touching it.
     */
    private InneractiveAdSpot mBannerSpot;
    /**
     * Must be set before the request is sent, because the success handler sizes the container from
     * it.
     */
    private PAGMBannerSize mBannerSize;
    /**
     * Null until a request succeeds.
     */
    private FrameLayout mBannerView;

    public DTExchangeBannerAd(PAGMBannerAdConfiguration configuration, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        this.configuration = configuration;
        this.callback = callback;
    }

    /**
     * Both validation failures report and return before any spot is created, so onDestroy then has
     * nothing to release.
     */
    public void loadAd() {
        Bundle serverParameters = configuration.getServerParameters();
        String placementID = null;
        // A null bundle leaves placementID null, which takes the invalid-slot path below.
        if (serverParameters != null) {
            placementID = serverParameters.getString("adn_slot_id");
        }
        if (TextUtils.isEmpty(placementID)) {
            callback.onFailure(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        // A null result means the requested size matched none of the sizes the adapter lists.
        mBannerSize = PAGMBannerUtils.mappingSize(serverParameters, configuration.getPagBannerSize(),
                DTExchangeAdapterUtils.getBannerSizeCollection());
        if (mBannerSize == null) {
            callback.onFailure(DTExchangeAdapterUtils.getAdapterError(DTExchangeAdapterUtils.ERROR_INVALID_BANNER_SIZE));
            return;
        }
        mBannerSpot = InneractiveAdSpotManager.get().createSpot();
        InneractiveAdViewUnitController controller = new InneractiveAdViewUnitController();
        // Each event is forwarded only when pagmBannerAdCallback is set. The host assigns it after
        // load, so events fired before that are dropped.
        controller.setEventsListener(new InneractiveAdViewEventsListener() {
            @Override
            public void onAdImpression(InneractiveAdSpot inneractiveAdSpot) {
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdShowed();
                    // No revenue data is passed.
                    pagmBannerAdCallback.onAdReturnRevenue(null);
                }
            }

            @Override
            public void onAdClicked(InneractiveAdSpot inneractiveAdSpot) {
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdClicked();
                }
            }
        });
        // The controller and listener are attached before requestAd, so the response has a unit
        // controller to select and a listener to notify.
        mBannerSpot.addUnitController(controller);
        mBannerSpot.setRequestListener(this);
        mBannerSpot.requestAd(new InneractiveAdRequest(placementID));
    }

    @Override
    public View getBannerView() {
        // Null until onInneractiveSuccessfulAdRequest runs.
        return mBannerView;
    }

    @Override
    public void onInneractiveSuccessfulAdRequest(InneractiveAdSpot inneractiveAdSpot) {
        Context context = configuration.getContext();
        // The container is sized by PAGMUtils.dip2px from the size matched in loadAd.
        mBannerView = new FrameLayout(context);
        mBannerView.setLayoutParams(new ViewGroup.LayoutParams(PAGMUtils.dip2px(context, mBannerSize.getWidth()),
                PAGMUtils.dip2px(context, mBannerSize.getHeight())));
        ((InneractiveAdViewUnitController) inneractiveAdSpot.getSelectedUnitController()).bindView(mBannerView);
        // Reported only after binding, so getBannerView is non-null by the time the host's
        // onSuccess runs.
        callback.onSuccess(this);
    }

    @Override
    public void onInneractiveFailedAdRequest(InneractiveAdSpot inneractiveAdSpot, InneractiveErrorCode inneractiveErrorCode) {
        // The failure is reported first, then the spot is released. The error always carries code
        // 200.
        callback.onFailure(DTExchangeAdapterUtils.getAdapterError(inneractiveErrorCode));
        if (mBannerSpot != null) {
            mBannerSpot.destroy();
            mBannerSpot = null;
        }
    }

    @Override
    public void onDestroy() {
        // Does nothing after a failed request or a load that stopped at validation, because the
        // spot is already null.
        if (mBannerSpot != null) {
            mBannerSpot.destroy();
            mBannerSpot = null;
        }
    }
}
