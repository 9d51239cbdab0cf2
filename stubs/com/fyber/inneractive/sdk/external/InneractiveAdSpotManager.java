// Stand-in for the Inneractive SDK's spot factory: hands out a new ad spot per call.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdSpotManager {

    private static final InneractiveAdSpotManager INSTANCE = new InneractiveAdSpotManager();

    public static InneractiveAdSpotManager get() {
        return INSTANCE;
    }

    public InneractiveAdSpot createSpot() {
        return new InneractiveAdSpot();
    }
}
