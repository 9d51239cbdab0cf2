// Stand-in for the host mediation SDK: the base of every loaded ad, with its readiness and bidding CPM.
package com.bytedance.sdk.openadsdk.mediation.adapter;

public abstract class PAGMBaseAd {

    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY
    }

    private double clientBiddingCpm;

    /**
     * An ad reaches the host only through onSuccess, so it counts as ready unless it says otherwise.
     */
    public AdIsReadyStatus isReadyStatus() {
        return AdIsReadyStatus.AD_IS_READY;
    }

    public void setClientBiddingCpm(double cpm) {
        clientBiddingCpm = cpm;
    }

    public double getClientBiddingCpm() {
        return clientBiddingCpm;
    }

    public void onDestroy() {
    }
}
