// Stand-in for the com.torvolia SDK's bidding-notice type: how the SDK tells a network that its bid won or lost.
package com.torvolia.core.api;

public interface TUBiddingNotice {

    void notifyBidWin(double costPrice);

    void notifyBidLoss(String lossCode, double winPrice);
}
