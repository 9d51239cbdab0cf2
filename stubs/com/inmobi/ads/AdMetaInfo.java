// Stand-in for InMobi's loaded-ad info: the bid of the ad the stand-in server served.
package com.inmobi.ads;

import org.json.JSONObject;

public class AdMetaInfo {

    private final double bid;

    AdMetaInfo(JSONObject ad) {
        bid = ad.optDouble("bid", 0);
    }

    public double getBid() {
        return bid;
    }
}
