/*
 * Passes the mediation layer's win and loss notices for a Kwai bid, with their prices, on to the bid
 * controller of the Kwai ad that made the bid.
 */
package com.torvolia.network.kwai;

import com.kwai.network.sdk.loader.common.KwaiBidController;
import com.torvolia.core.api.TUBiddingNotice;

public class KwaiTUBiddingNotice implements TUBiddingNotice {
    private final KwaiBidController bidController;

    public KwaiTUBiddingNotice(KwaiBidController bidController) {
        this.bidController = bidController;
    }

    @Override
    public void notifyBidWin(double costPrice) {
        bidController.sendWinNotice(costPrice);
    }

    @Override
    public void notifyBidLoss(String lossCode, double winPrice) {
        bidController.sendLossNotice(winPrice, lossCode);
    }
}
