// Stand-in for the Inneractive SDK's ad spot: answers a request through its listener and holds the unit controller.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpot {

    public interface RequestListener {
        void onInneractiveSuccessfulAdRequest(InneractiveAdSpot adSpot);

        void onInneractiveFailedAdRequest(InneractiveAdSpot adSpot, InneractiveErrorCode errorCode);
    }

    private InneractiveUnitController unitController;
    private RequestListener requestListener;
    private boolean ready;

    public void addUnitController(InneractiveUnitController controller) {
        unitController = controller;
        controller.adSpot = this;
    }

    public InneractiveUnitController getSelectedUnitController() {
        return unitController;
    }

    public void setRequestListener(RequestListener listener) {
        requestListener = listener;
    }

    /**
     * A request is filled once the SDK has been initialized; before that it fails.
     */
    public void requestAd(InneractiveAdRequest request) {
        if (!InneractiveAdManager.wasInitialized()) {
            requestListener.onInneractiveFailedAdRequest(this, InneractiveErrorCode.SDK_NOT_INITIALIZED);
            return;
        }
        ready = true;
        requestListener.onInneractiveSuccessfulAdRequest(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
        unitController = null;
        requestListener = null;
    }
}
