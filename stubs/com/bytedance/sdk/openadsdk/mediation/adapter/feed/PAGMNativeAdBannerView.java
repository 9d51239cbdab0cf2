// Stand-in for the host mediation SDK: a banner-sized view built from a native ad's assets.
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMUtils;

public class PAGMNativeAdBannerView extends LinearLayout {

    public static class PAGMNativeAdInfo {
        private PAGMBannerSize bannerAdSize;
        private String title;
        private String adDescription;
        private String actionText;
        private String iconUrl;
        private View mediaView;

        public PAGMNativeAdInfo setBannerAdSize(PAGMBannerSize bannerAdSize) {
            this.bannerAdSize = bannerAdSize;
            return this;
        }

        public PAGMNativeAdInfo setTitle(String title) {
            this.title = title;
            return this;
        }

        public PAGMNativeAdInfo setAdDescription(String adDescription) {
            this.adDescription = adDescription;
            return this;
        }

        public PAGMNativeAdInfo setActionText(String actionText) {
            this.actionText = actionText;
            return this;
        }

        public PAGMNativeAdInfo setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public PAGMNativeAdInfo setMediaView(View mediaView) {
            this.mediaView = mediaView;
            return this;
        }
    }

    private final TextView titleTextView;
    private final TextView descriptionTextView;
    private final Button callToActionButtonView;
    private final ImageView iconImageView;

    /**
     * Stacks icon, title, description, media view and call-to-action button at the banner size. The
     * icon URL is kept as the icon's content description; no image is fetched.
     */
    public PAGMNativeAdBannerView(PAGMNativeAdInfo info, Context context) {
        super(context);
        setOrientation(VERTICAL);
        if (info.bannerAdSize != null) {
            setLayoutParams(new ViewGroup.LayoutParams(PAGMUtils.dip2px(context, info.bannerAdSize.getWidth()),
                    PAGMUtils.dip2px(context, info.bannerAdSize.getHeight())));
        }
        iconImageView = new ImageView(context);
        iconImageView.setContentDescription(info.iconUrl);
        titleTextView = new TextView(context);
        titleTextView.setText(info.title);
        descriptionTextView = new TextView(context);
        descriptionTextView.setText(info.adDescription);
        callToActionButtonView = new Button(context);
        callToActionButtonView.setText(info.actionText);
        addView(iconImageView);
        addView(titleTextView);
        addView(descriptionTextView);
        if (info.mediaView != null) {
            addView(info.mediaView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        }
        addView(callToActionButtonView);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getDescriptionTextView() {
        return descriptionTextView;
    }

    public Button getCallToActionButtonView() {
        return callToActionButtonView;
    }

    public ImageView getIconImageView() {
        return iconImageView;
    }
}
