/*
 * Wraps an InMobi banner as a Pangle mediation banner ad. loadAd checks the configuration, picks a
 * banner size and builds an InMobiBanner inside a fixed-size FrameLayout, then starts the request.
 * The anonymous BannerAdEventListener passes the SDK's load results to mCallback and its clicks
 * and impressions to pagmBannerAdCallback. getBannerView hands out the container rather than the
 * InMobiBanner, and onDestroy releases the banner. mIsShowCallback carries an impression from the
 * listener over to getBannerView when it arrives before pagmBannerAdCallback is set.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.ad;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.inmobi.InmobiAdapterUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;
import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.listeners.BannerAdEventListener;

import java.util.Map;

public class InmobiBannerAd extends PAGMBannerAd {

    protected final PAGMBannerAdConfiguration mConfiguration;
    protected final PAGMAdLoadCallback<PAGMBannerAd> mCallback;
    private InMobiBanner mInMobiBannerView;
    private FrameLayout mContainerView;
    /**
     * Set by onAdImpression only when no pagmBannerAdCallback was attached at that moment;
     * getBannerView reads it to deliver the show event late.
     */
    private boolean mIsShowCallback;

    public InmobiBannerAd(PAGMBannerAdConfiguration
                                  pagmBannerAdRequestParameters, PAGMAdLoadCallback<PAGMBannerAd> callback) {
        this.mConfiguration = pagmBannerAdRequestParameters;
        this.mCallback = callback;
    }

    /**
     * Checks stop at the first failure, each reported through mCallback.onFailure: a null context
     * gives adapter error 101, a placement id of 0 gives 104, and no size match gives 105. The
     * view is built and load() called only after all three pass, and the request's own result
     * arrives later through the listener.
     */
    public void loadAd() {
        Context context = mConfiguration.getContext();
        long placementId = InmobiAdapterUtils.getPlacementId(mConfiguration.getServerParameters());
        if (context == null) {
            PAGMErrorModel model = InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_CONTEXT);
            mCallback.onFailure(model);
            return;
        }
        if (placementId == 0) {
            PAGMErrorModel model = InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_AD_SLOT_ID);
            mCallback.onFailure(model);
            return;
        }
        PAGMBannerSize matchSize = getMatchInmobiBannerSizeWithPangleBannerSize();
        if (matchSize == null) {
            PAGMErrorModel model = InmobiAdapterUtils.getAdapterError(InmobiAdapterUtils.ERROR_INVALID_BANNER_SIZE);
            mCallback.onFailure(model);
            return;
        }
        mInMobiBannerView = new InMobiBanner(context, placementId);
        // With auto refresh off, a new request is made only when loadAd runs again.
        mInMobiBannerView.setEnableAutoRefresh(false);
        mInMobiBannerView.setAnimationType(InMobiBanner.AnimationType.ANIMATION_OFF);
        BannerAdEventListener eventListener = getBannerAdEventListener();
        mInMobiBannerView.setListener(eventListener);
        mContainerView = new FrameLayout(context);
        // The container takes the matched width and height passed through PAGMUtils.dip2px, so the
        // banner sits at exactly the mapped size.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(PAGMUtils.
                dip2px(context, matchSize.getWidth()), PAGMUtils.dip2px(context, matchSize.getHeight()));
        mContainerView.addView(mInMobiBannerView, layoutParams);


        // Runs before load() so the configuration's consent, do-not-sell and child-directed values
        // reach InmobiAdapterUtils ahead of the request.
        InmobiAdapterUtils.updatePrivacyStatus(mConfiguration.getGdprConsent(),
                mConfiguration.getDoNotSell(), mConfiguration.getChildDirected());
        mInMobiBannerView.load();

    }

    @Override
    public View getBannerView() {
        // Returns null when loadAd stopped early, because mContainerView is created only after
        // every check passes.
        if (mIsShowCallback && pagmBannerAdCallback != null) {
            mIsShowCallback = false;
            pagmBannerAdCallback.onAdShowed();
        }
        return mContainerView;
    }

    /**
     * inmobi banner ad 获取匹配的尺寸
     *
     * @return PAGMBannerSize
     */
    private PAGMBannerSize getMatchInmobiBannerSizeWithPangleBannerSize() {
        // Combines the server parameters, the requested Pangle size and InMobi's supported sizes;
        // a null result means there is no match, and loadAd then fails with 105.
        return PAGMBannerUtils.mappingSize(mConfiguration.getServerParameters(), mConfiguration.getPagBannerSize(),
                InmobiAdapterUtils.getBannerSizeCollections());
    }

    private BannerAdEventListener getBannerAdEventListener() {
        return new BannerAdEventListener() {
            @Override
            public void onAdLoadSucceeded(InMobiBanner inMobiBanner, AdMetaInfo adMetaInfo) {
                PAGMLog.d("inmobi_in_pangle", "banner ad trigger onAdLoadSucceeded() in inmobi");
                // The CPM is recorded before onSuccess, so it is already set when the caller
                // learns of the load.
                InmobiAdapterUtils.setCpmAfterAdLoaded(InmobiBannerAd.this, mConfiguration, adMetaInfo);
                mCallback.onSuccess(InmobiBannerAd.this);
            }

            @Override
            public void onAdLoadFailed(InMobiBanner inMobiBanner, InMobiAdRequestStatus inMobiAdRequestStatus) {
                PAGMLog.e("inmobi_in_pangle", "banner ad trigger onAdLoadFailed() in inmobi");
                PAGMErrorModel model = InmobiAdapterUtils.getInmobiAdnError(inMobiAdRequestStatus);
                mCallback.onFailure(model);
            }

            @Override
            public void onAdDisplayed(InMobiBanner inMobiBanner) {
                PAGMLog.d("inmobi_in_pangle", "banner ad trigger onAdDisplayed() in inmobi");
            }

            @Override
            public void onAdDismissed(InMobiBanner inMobiBanner) {
                PAGMLog.d("inmobi_in_pangle", "banner ad trigger onAdDismissed() in inmobi");
            }

            @Override
            public void onAdClicked(InMobiBanner inMobiBanner, Map<Object, Object> map) {
                PAGMLog.d("inmobi_in_pangle", "banner ad trigger onAdClicked() in inmobi");
                // The click is dropped if no banner callback has been attached yet.
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdClicked();
                }

            }

            @Override
            public void onAdImpression(InMobiBanner inMobiBanner) {
                PAGMLog.d("inmobi_in_pangle", "banner ad trigger onAdImpression() in inmobi");
                /*The impression is reported as the show callback; if no callback is set yet,
                 it is delivered later from getBannerView().*/
                if (pagmBannerAdCallback != null) {
                    pagmBannerAdCallback.onAdShowed();
                } else {
                    mIsShowCallback = true;
                }
            }

        };
    }

    @Override
    public void onDestroy() {
        // Null when loadAd returned before creating the banner; the container view is left as it
        // is.
        if (mInMobiBannerView != null) {
            mInMobiBannerView.destroy();
        }

    }
}
