// Stand-in for the com.torvolia SDK's client-side bidding listener: receives an adapter's bid.
package com.torvolia.core.api;

public interface TUBiddingListener {

    void onC2SBiddingResultWithCache(TUBiddingResult result, Object cache);
}
