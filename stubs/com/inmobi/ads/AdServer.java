// Stand-in for InMobi's ad server: a placement's ad is the JSON in the system property
// "inmobi.ad.<placement id>" (bid, title, description, cta, icon, rewards); none set is no fill.
package com.inmobi.ads;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.function.Consumer;

final class AdServer {

    private AdServer() {
    }

    /** Answers on the main thread, as a network answer would come later. */
    static void request(long placementId, Consumer<JSONObject> onFill, Consumer<InMobiAdRequestStatus> onFail) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String ad = System.getProperties().getProperty("inmobi.ad." + placementId);
            if (ad == null) {
                onFail.accept(new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.NO_FILL,
                        "no ad for placement " + placementId));
                return;
            }
            try {
                onFill.accept(new JSONObject(ad));
            } catch (JSONException e) {
                onFail.accept(new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.SERVER_ERROR, e.getMessage()));
            }
        });
    }
}
