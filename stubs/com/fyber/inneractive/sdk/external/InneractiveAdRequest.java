// Stand-in for the Inneractive SDK's ad request: the spot id an ad is asked for.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdRequest {

    private final String spotId;

    public InneractiveAdRequest(String spotId) {
        this.spotId = spotId;
    }
}
