// Stand-in for a loaded Kwai full-screen ad: its price and its bid controller.
package com.kwai.network.sdk.loader.common.full;

import com.kwai.network.sdk.loader.common.KwaiBidController;

public class KwaiFullScreenAd {
    private final String price;
    private final KwaiBidController bidController = new KwaiBidController();

    public KwaiFullScreenAd(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }

    public KwaiBidController getBidController() {
        return bidController;
    }
}
