/*
 * Wraps a single IronSource demand-only interstitial as a host interstitial ad. loadAd checks the
 * slot id and that the context is an Activity, then hands itself to the shared IronSourceManager,
 * which later calls the onInterstitialAd methods. Load results go to the load callback, and
 * show-time events go to the inherited pagmInterstitialAdCallback. showAd and isReadyStatus reuse
 * the instanceId saved by loadAd, so they only make sense after it.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.IronSourceAdapterUtils;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.Map;

public class IronSourceInterstitialAd extends PAGMInterstitialAd{
    private static final String TAG = "ironsource_in_pangle";
    private PAGMInterstitialAdConfiguration mConfiguration;
    private PAGMAdLoadCallback<PAGMInterstitialAd> mCallback;
    /**
     * Set by loadAd from adn_slot_id; stays null if loadAd was never called.
     */
    private String instanceId;

    public  IronSourceInterstitialAd(PAGMInterstitialAdConfiguration configuration,PAGMAdLoadCallback<PAGMInterstitialAd> callback){
        mConfiguration = configuration;
        mCallback = callback;
    }


    public void loadAd(){
        Context context = mConfiguration.getContext();
        Bundle params = mConfiguration.getServerParameters();
        instanceId = params.getString("adn_slot_id");

        // Checks run in order: a missing slot id gives adapter error 102 before the context is
        // looked at, and a non-Activity context gives 104. Either way the manager is never called.
        if (TextUtils.isEmpty(instanceId)) {
            mCallback.onFailure(IronSourceAdapterUtils.getAdapterError(IronSourceAdapterUtils.ERROR_INVALID_AD_SLOT_ID));
            return;
        }
        if(!(context instanceof Activity)){
            mCallback.onFailure(IronSourceAdapterUtils.getAdapterError(IronSourceAdapterUtils.ERROR_INVALID_CONTEXT));
            return;
        }
        IronSourceManager.getInstance().loadInterstitialAd(
                (Activity)context,instanceId,this
        );
    }

    @Override
    public void showAd(Activity activity, Map<String, Object> map) {
        IronSourceManager.getInstance().showInterstitialAd(instanceId,this);
    }


    /**
     * The instanceId argument is ignored here and in the other event methods, so matching events
     * to this ad depends on how the manager routes them.
     */
    public void onInterstitialAdReady(String instanceId){
        if (mCallback != null) {
            mCallback.onSuccess(this);
        }
    }

    public void onInterstitialAdLoadFailed(String instanceId, IronSourceError error) {
        if (mCallback != null) {
            mCallback.onFailure(IronSourceAdapterUtils.getIronSourceError(error));
        }
    }

    /**
     * Opening the ad reports both a show and a revenue event, the latter with a null map since no
     * revenue data is passed on.
     */
    public void onInterstitialAdOpened(String instanceId){
        // pagmInterstitialAdCallback is inherited and may be unset when events arrive, hence the
        // null check in every show-time event.
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowed();
            pagmInterstitialAdCallback.onAdReturnRevenue(null);
        }
    }

    public void onInterstitialAdClosed(String instanceId){
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdDismissed();
        }
    }

    public void onInterstitialAdShowFailed(String instanceId, IronSourceError error){
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdShowFailed(IronSourceAdapterUtils.getIronSourceError(error));
        }
    }

    public void onInterstitialAdClicked(String instanceId){
        if (pagmInterstitialAdCallback != null) {
            pagmInterstitialAdCallback.onAdClicked();
        }
    }

    @Override
    public AdIsReadyStatus isReadyStatus() {
        // Readiness is read live from IronSource for the saved instanceId, not from whether
        // onInterstitialAdReady has fired.
        return IronSource.isISDemandOnlyInterstitialReady(instanceId)? AdIsReadyStatus.AD_IS_READY:AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
