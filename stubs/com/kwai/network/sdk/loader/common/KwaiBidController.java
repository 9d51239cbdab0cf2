// Stand-in for a Kwai ad's bid controller: logs and keeps the last win or loss notice sent for the ad.
package com.kwai.network.sdk.loader.common;

import android.util.Log;

public class KwaiBidController {
    private static final String TAG = "KwaiBidController";

    public String outcome;
    public double price;
    public String lossReason;

    public void sendWinNotice(double price) {
        outcome = "win";
        this.price = price;
        Log.i(TAG, "win notice, price " + price);
    }

    public void sendLossNotice(double winPrice, String lossReason) {
        outcome = "loss";
        this.price = winPrice;
        this.lossReason = lossReason;
        Log.i(TAG, "loss notice, winning price " + winPrice + ", reason " + lossReason);
    }
}
