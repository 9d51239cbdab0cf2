/*
 * Wraps an InMobi native ad as a Pangle mediation native ad. loadAd checks the configuration and
 * creates an InMobiNative with an anonymous NativeAdEventListener. On a successful load the
 * listener fills in the title, description, call-to-action text, icon URL and an empty FrameLayout
 * media view, then reports success. registerViewForInteraction later resumes the ad, puts InMobi's
 * primary view into that media view once it is laid out, and wires the caller's click views to
 * InMobi's click reporting; unregisterView pauses and destroys the ad. mContext and mInMobiNative
 * are shared across these methods, so the view methods assume a load has already succeeded.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import java.util.List;

public class InmobiNativeAd extends PAGMNativeAd {

    protected final PAGMNativeAdConfiguration mConfiguration;
    protected final PAGMAdLoadCallback<PAGMNativeAd> mCallback;

    /**
     * Kept from loadAd because prepareUnifiedNativeAd and the deferred primary-view lookup need it
     * after loadAd has returned.
     */
    private Context mContext;

    private InMobiNative mInMobiNative;

    public InmobiNativeAd(PAGMNativeAdConfiguration
                                  nativeAdConfiguration, PAGMAdLoadCallback<PAGMNativeAd> callback) {
        mConfiguration = nativeAdConfiguration;
        mCallback = callback;
    }

    /**
     * 加载原生广告
     */
    public void loadAd() {

        // A null context fails with adapter error 101 and a placement id of 0 fails with 104, both
        // through mCallback.onFailure and before any InMobiNative exists.
        mContext = mConfiguration.getContext();
        long placementId = InmobiAdapterUtils.getPlacementId(mConfiguration.getServerParameters());
        if (mContext == null) {
            PAGMErrorModel model = InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_CONTEXT);
            mCallback.onFailure(model);
            return;
        }
        if (placementId == 0) {
            PAGMErrorModel model = InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_AD_SLOT_ID);
            mCallback.onFailure(model);
            return;
        }
        NativeAdEventListener eventListener = getNativeAdEventListener();

        InmobiAdapterUtils.updatePrivacyStatus(mConfiguration.getGdprConsent(),
                mConfiguration.getDoNotSell(), mConfiguration.getChildDirected());

        // Stored before load() so onAdLoadSucceeded can compare the instance it receives with
        // mInMobiNative.
        mInMobiNative = new InMobiNative(mContext, placementId, eventListener);
        mInMobiNative.load();
    }

    private NativeAdEventListener getNativeAdEventListener() {
        return new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative, AdMetaInfo adMetaInfo) {
                // A success event for any InMobiNative other than the stored one is reported as
                // failure 107 and its assets are not used.
                if (mInMobiNative != inMobiNative) {
                    PAGMErrorModel model = InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_NATIVE_AD);
                    mCallback.onFailure(model);
                    return;
                }
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi native onAdLoadSucceeded()");
                // The order is: record the CPM, fill in the assets and media view, and only then
                // call onSuccess, so the caller receives a fully populated ad.
                InmobiAdapterUtils.setCpmAfterAdLoaded(InmobiNativeAd.this, mConfiguration, adMetaInfo);
                prepareUnifiedNativeAd(mInMobiNative);
                mCallback.onSuccess(InmobiNativeAd.this);
            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                PAGMLog.e("inmobi_in_pangle", "trigger inmobi native onAdLoadFailed()");
                PAGMErrorModel model = InmobiAdapterUtils.getInmobiAdnError(inMobiAdRequestStatus);
                mCallback.onFailure(model);

            }

            @Override
            public void onAdClicked(InMobiNative inMobiNative) {
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi native onAdClicked()");
                if (pagmNativeAdCallback != null){
                    pagmNativeAdCallback.onAdClicked();
                }
            }

            @Override
            public void onAdImpression(InMobiNative inMobiNative) {
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi native onAdImpression()");
                if (pagmNativeAdCallback != null){
                    pagmNativeAdCallback.onAdShowed();
                }
            }

        };
    }

    @Override
    public void registerViewForInteraction(PAGMViewBinder viewBinder, List<View> clickViews) {
        // resume() here pairs with pause() in unregisterView.
        if (mInMobiNative != null) {
            mInMobiNative.resume();
        }
        //存储贴片View
        FrameLayout fakeMediaView = (FrameLayout) getMediaView();

        // The cast relies on getMediaView returning the FrameLayout set in prepareUnifiedNativeAd.
        // post() delays the work until after layout, because getWidth returns 0 before then and
        // the primary view is requested at the container's real width.
        fakeMediaView.post(new Runnable() {
            @Override
            public void run() {
                int width = fakeMediaView.getWidth();
                View primaryViewOfWidth = mInMobiNative.getPrimaryViewOfWidth(mContext, null, fakeMediaView,
                        width);
                // Loading has already succeeded at this point, so a missing primary view is
                // reported as a show failure (adapter error 106), and only if a native callback is
                // attached.
                if (primaryViewOfWidth == null) {
                    PAGMErrorModel model = InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_EMPTY_NATIVE_MEDIA_VIEW);
                    if (pagmNativeAdCallback != null) {
                        pagmNativeAdCallback.onAdShowFailed(model);
                    }
                } else {
                    fakeMediaView.addView(primaryViewOfWidth);
                }
            }
        });

        //外部View的注册
        for (View clickView : clickViews) {
            // Null entries are skipped. Each remaining view gets a new OnClickListener, replacing
            // any earlier one, that reports the click to InMobi and opens the landing page.
            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PAGMLog.d("inmobi_in_pangle", "inmobi native trigger onClick With " + view);
                        mInMobiNative.reportAdClickAndOpenLandingPage();
                    }
                });
            }
        }


    }

    @Override
    public void unregisterView() {
        // Skipped when loadAd never created the instance.
        if (null != mInMobiNative) {
            mInMobiNative.pause();
            mInMobiNative.destroy();
        }
    }

    /**
     * 配置原生广告素材
     *
     * @param mInMobiNative InMobiNative
     */
    private void prepareUnifiedNativeAd(InMobiNative mInMobiNative) {
        // Starts empty; registerViewForInteraction later adds InMobi's primary view to it.
        FrameLayout fakeMediaView = new FrameLayout(mContext);
        setMediaView(fakeMediaView);

        String adTitle = mInMobiNative.getAdTitle();
        String adDescription = mInMobiNative.getAdDescription();
        String adCtaText = mInMobiNative.getAdCtaText();
        String adIconUrl = mInMobiNative.getAdIconUrl();

        // TextUtils.isEmpty is true for both null and empty strings, so a missing asset leaves its
        // field unset instead of setting an empty value.
        if (!TextUtils.isEmpty(adTitle)) {
            setTitle(adTitle);
        }
        if (!TextUtils.isEmpty(adDescription)) {
            setAdDescription(adDescription);
        }
        if (!TextUtils.isEmpty(adCtaText)) {
            setActionText(adCtaText);
        }
        if (!TextUtils.isEmpty(adIconUrl)) {
            setIconUrl(adIconUrl);
        }
    }


    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // Ready only when an instance exists and InMobi itself reports it ready; before loadAd, or
        // after loadAd returned early, the result is not ready.
        return  mInMobiNative != null && mInMobiNative.isReady() ? PAGMBaseAd.AdIsReadyStatus.AD_IS_READY : PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
