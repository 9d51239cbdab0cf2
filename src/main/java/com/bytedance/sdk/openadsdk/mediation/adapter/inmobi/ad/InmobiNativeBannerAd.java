/*
 * Shows an InMobi native ad in a Pangle banner slot. loadAd checks the configuration, maps the
 * requested banner size and requests an InMobiNative. That ad's listener reports load results
 * through mCallback and clicks and impressions through pagmBannerAdCallback. getBannerView builds
 * a PAGMNativeAdBannerView from the loaded ad's title, description, call-to-action text and icon
 * URL plus a FrameLayout media slot. After layout it fills that slot with InMobi's primary view
 * and routes clicks on the banner's parts to InMobi. bannerSize, mContext and mInMobiNative are
 * set in loadAd and read later, so getBannerView depends on an earlier successful load.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMBaseAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdBannerView;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiNative;
import com.inmobi.ads.listeners.NativeAdEventListener;

import java.util.ArrayList;

public class InmobiNativeBannerAd extends PAGMBannerAd {
    private final PAGMBannerAdConfiguration mConfiguration;
    private final PAGMAdLoadCallback<PAGMBannerAd> mCallback;
    private InMobiNative mInMobiNative;

    /**
     * Chosen in loadAd and later given to PAGMNativeAdBannerView to size the assembled banner.
     */
    private PAGMBannerSize bannerSize;
    private Context mContext;


    public InmobiNativeBannerAd(PAGMBannerAdConfiguration
                                        pagmBannerAdRequestParameters, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        this.mConfiguration = pagmBannerAdRequestParameters;
        this.mCallback = callback;
    }

    /**
     * 后台配置的是原生广告，则在bannerAd类型的adapter中以native-banner形式展示
     */
    public void loadAd() {
        // Checks stop at the first failure: a null context gives adapter error 101, a placement id
        // of 0 gives 104, and no size match gives 105. Each is reported through
        // mCallback.onFailure before any InMobiNative is created.
        mContext = mConfiguration.getContext();
        Bundle serverParameters = mConfiguration.getServerParameters();
        long placementId = InmobiAdapterUtils.getPlacementId(serverParameters);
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

        // A size must match even though it is never passed to InMobiNative; it only shapes the
        // assembled banner view.
        bannerSize = PAGMBannerUtils.mappingSize(serverParameters, mConfiguration.getPagBannerSize(),
                InmobiAdapterUtils.getBannerSizeCollections());
        if (bannerSize == null) {
            PAGMErrorModel model = InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_BANNER_SIZE);
            mCallback.onFailure(model);
            return;
        }

        NativeAdEventListener eventListener = getNativeAdEventListener();
        InmobiAdapterUtils.updatePrivacyStatus(mConfiguration.getGdprConsent(),
                mConfiguration.getDoNotSell(), mConfiguration.getChildDirected());
        // Stored before load() so the identity check in onAdLoadSucceeded matches this instance.
        mInMobiNative = new InMobiNative(mContext, placementId, eventListener);
        mInMobiNative.load();

    }

    @Override
    public View getBannerView() {
        //组装pangle的nativeBannerView
        FrameLayout fakeMediaView = new FrameLayout(mContext);
        // Each call builds a new banner view and media container from mInMobiNative's current
        // assets; nothing is cached between calls, and the asset values are passed through
        // unchecked.
        PAGMNativeAdBannerView.PAGMNativeAdInfo nativeAdInfo = new PAGMNativeAdBannerView.PAGMNativeAdInfo()
                .setBannerAdSize(bannerSize).setTitle(mInMobiNative.getAdTitle())
                .setAdDescription(mInMobiNative.getAdDescription()).setActionText(mInMobiNative.getAdCtaText())
                .setMediaView(fakeMediaView).setIconUrl(mInMobiNative.getAdIconUrl());
        PAGMNativeAdBannerView nativeAdBannerView = new PAGMNativeAdBannerView(nativeAdInfo, mContext);

        // Delayed with post() so the media container has its laid-out width, since getWidth is 0
        // before layout. A null primary view becomes show failure 106 through
        // pagmBannerAdCallback, if one is attached.
        fakeMediaView.post(new Runnable() {
            @Override
            public void run() {
                int viewSize = fakeMediaView.getWidth();
                View primaryViewOfWidth = mInMobiNative.getPrimaryViewOfWidth(mContext, null, fakeMediaView,
                        viewSize);
                if (primaryViewOfWidth == null) {
                    PAGMErrorModel model = InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_EMPTY_NATIVE_MEDIA_VIEW);
                    if (pagmBannerAdCallback != null) {
                        pagmBannerAdCallback.onAdShowFailed(model);
                    }
                } else {
                    fakeMediaView.addView(primaryViewOfWidth);
                }
            }
        });


        //外部View的注册
        TextView titleTextView = nativeAdBannerView.getTitleTextView();
        TextView descriptionTextView = nativeAdBannerView.getDescriptionTextView();
        Button callToActionButtonView = nativeAdBannerView.getCallToActionButtonView();
        ImageView iconImageView = nativeAdBannerView.getIconImageView();

        // The title, description, call-to-action button, icon and media container all act as click
        // targets; any the banner view returns as null are skipped in the loop below.
        ArrayList<View> clickViews = new ArrayList<>();
        clickViews.add(titleTextView);
        clickViews.add(descriptionTextView);
        clickViews.add(callToActionButtonView);
        clickViews.add(iconImageView);
        clickViews.add(fakeMediaView);

        // Each non-null target gets a new OnClickListener, replacing any earlier one, that reports
        // the click to InMobi and opens the landing page.
        for (final View clickView : clickViews) {
            if (clickView != null) {
                clickView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PAGMLog.d("inmobi_in_pangle", "inmobi bannerNative trigger onClick With " + view);
                        mInMobiNative.reportAdClickAndOpenLandingPage();

                    }
                });
            }
        }

        return nativeAdBannerView;

    }

    private NativeAdEventListener getNativeAdEventListener() {
        return new NativeAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiNative inMobiNative, AdMetaInfo adMetaInfo) {
                // A success event for an InMobiNative other than the stored one is rejected with
                // adapter error 107.
                if (mInMobiNative != inMobiNative) {
                    PAGMErrorModel model = InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_NATIVE_AD);
                    mCallback.onFailure(model);
                    return;
                }
                // The CPM is recorded before onSuccess. No assets are read here; getBannerView
                // reads them from mInMobiNative when the view is built.
                InmobiAdapterUtils.setCpmAfterAdLoaded(InmobiNativeBannerAd.this, mConfiguration, adMetaInfo);
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi nativeBanner onAdLoadSucceeded()");
                mCallback.onSuccess(InmobiNativeBannerAd.this);

            }

            @Override
            public void onAdLoadFailed(InMobiNative inMobiNative, InMobiAdRequestStatus inMobiAdRequestStatus) {
                PAGMLog.e("inmobi_in_pangle", "trigger inmobi nativeBanner onAdLoadFailed()");
                PAGMErrorModel model = InmobiAdapterUtils.getInmobiAdnError(inMobiAdRequestStatus);
                mCallback.onFailure(model);
            }

            @Override
            public void onAdClicked(InMobiNative inMobiNative) {
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi nativeBanner onAdClicked()");
                if (pagmBannerAdCallback != null){
                    pagmBannerAdCallback.onAdClicked();
                }

            }

            @Override
            public void onAdImpression(InMobiNative inMobiNative) {
                PAGMLog.d("inmobi_in_pangle", "trigger inmobi nativeBanner onAdImpression()");
                if (pagmBannerAdCallback != null){
                    pagmBannerAdCallback.onAdShowed();
                }
            }
        };
    }

    @Override
    public PAGMBaseAd.AdIsReadyStatus isReadyStatus() {
        // Ready only when an InMobiNative exists and InMobi itself reports it ready; before
        // loadAd, or after loadAd returned early, the result is not ready.
        return mInMobiNative != null && mInMobiNative.isReady() ? PAGMBaseAd.AdIsReadyStatus.AD_IS_READY : PAGMBaseAd.AdIsReadyStatus.AD_IS_NOT_READY;
    }
}
