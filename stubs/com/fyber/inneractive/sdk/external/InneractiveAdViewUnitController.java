// Stand-in for the Inneractive SDK's banner unit: puts an ad view in a container; showing it raises the impression, a tap the click.
package com.fyber.inneractive.sdk.external;

import android.view.View;
import android.view.ViewGroup;

public class InneractiveAdViewUnitController extends InneractiveUnitController {

    private InneractiveAdViewEventsListener eventsListener;

    public void setEventsListener(InneractiveAdViewEventsListener listener) {
        eventsListener = listener;
    }

    public void bindView(ViewGroup container) {
        // The ad view here is a blank View with no creative, where Fyber's SDK renders the loaded
        // ad's content into the container.
        View adView = new View(container.getContext());
        adView.setOnClickListener(v -> {
            if (eventsListener != null) {
                eventsListener.onAdClicked(adSpot);
            }
        });
        adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (eventsListener != null) {
                    eventsListener.onAdImpression(adSpot);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
