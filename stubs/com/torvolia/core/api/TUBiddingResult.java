// Stand-in for the com.torvolia SDK's bidding result: a bid with its price, token and notice, or a failure.
package com.torvolia.core.api;

public class TUBiddingResult {
    public final boolean isSuccess;
    public final double price;
    public final String token;
    public final TUBiddingNotice biddingNotice;
    public final String errorMsg;

    private TUBiddingResult(boolean isSuccess, double price, String token, TUBiddingNotice biddingNotice,
                            String errorMsg) {
        this.isSuccess = isSuccess;
        this.price = price;
        this.token = token;
        this.biddingNotice = biddingNotice;
        this.errorMsg = errorMsg;
    }

    public static TUBiddingResult success(double price, String token, TUBiddingNotice biddingNotice) {
        return new TUBiddingResult(true, price, token, biddingNotice, null);
    }

    public static TUBiddingResult fail(String errorMsg) {
        return new TUBiddingResult(false, 0, null, null, errorMsg);
    }
}
