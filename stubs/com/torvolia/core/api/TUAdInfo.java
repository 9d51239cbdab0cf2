// Stand-in for the com.torvolia ad SDK's ad info: the placement an event is about.
package com.torvolia.core.api;

public class TUAdInfo {
    public final String placementId;

    public TUAdInfo(String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String toString() {
        return "TUAdInfo{placementId=" + placementId + "}";
    }
}
