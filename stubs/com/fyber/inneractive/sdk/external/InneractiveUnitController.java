// Stand-in for the Inneractive SDK's unit controller: the part of a spot that shows the ad.
package com.fyber.inneractive.sdk.external;

public abstract class InneractiveUnitController {

    public static class AdDisplayError {
    }

    /**
     * The spot this controller was added to; events name it.
     */
    InneractiveAdSpot adSpot;
}
