// Stand-in for the Inneractive SDK's fullscreen unit: a show plays the ad through and closes it.
package com.fyber.inneractive.sdk.external;

import android.app.Activity;

public class InneractiveFullscreenUnitController extends InneractiveUnitController {

    private InneractiveFullscreenVideoContentController contentController;
    private InneractiveFullscreenAdEventsListener eventsListener;
    private InneractiveFullScreenAdRewardedListener rewardedListener;

    public void addContentController(InneractiveFullscreenVideoContentController controller) {
        contentController = controller;
    }

    public void setEventsListener(InneractiveFullscreenAdEventsListener listener) {
        eventsListener = listener;
    }

    public void setRewardedListener(InneractiveFullScreenAdRewardedListener listener) {
        rewardedListener = listener;
    }

    /**
     * Raises the impression, the reward when a reward listener is set, then the dismissal. With no
     * activity to show in, it enters the error state instead.
     */
    public void show(Activity activity) {
        if (activity == null) {
            if (eventsListener != null) {
                eventsListener.onAdEnteredErrorState(adSpot, new AdDisplayError());
            }
            return;
        }
        if (eventsListener != null) {
            eventsListener.onAdImpression(adSpot);
        }
        if (rewardedListener != null) {
            rewardedListener.onAdRewarded(adSpot);
        }
        if (eventsListener != null) {
            eventsListener.onAdDismissed(adSpot);
        }
    }
}
