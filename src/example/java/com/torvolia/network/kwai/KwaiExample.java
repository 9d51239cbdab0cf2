/*
 * Drives KwaiTUInitManager the way a host app would, under Robolectric, and prints each step. It
 * first starts the SDK with only app_id. It then makes two back-to-back calls with app_id and
 * app_token before the main looper is drained, and one more call afterwards, so the output shows
 * how callers that overlap and callers that come late are answered. Next it hands full-screen ads
 * to notifyAdLoadSuccess, once on the load path and twice on the bid path. biddingListener stores
 * each bid result in lastBid, and the win notice is read from there. Last, addMediationInfo is
 * called with and without a mediation_request_id.
 */
package com.torvolia.network.kwai;

import android.content.Context;

import com.kwai.network.sdk.loader.common.full.KwaiFullScreenAd;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBiddingListener;
import com.torvolia.core.api.TUBiddingResult;
import com.torvolia.core.api.TUCustomLoadListener;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part for the Kwai adapter: starts the Kwai SDK through KwaiTUInitManager, hands it
 * loaded ads for a load and for a bid, sends a win notice and tags request maps.
 * It lives in the adapter's package because addMediationInfo is package-private.
 */
@RunWith(RobolectricTestRunner.class)
public class KwaiExample {
    /**
     * Written by biddingListener on every bid result and null until the first one. run reads it
     * right after the first bid call, so that call must report back before it returns, or the win
     * notice fails on null.
     */
    private TUBiddingResult lastBid;

    /**
     * Gives each initSDK call its own labeled callback, so the output shows which call each
     * success or failure answers.
     */
    private MediationInitCallback initCallback(String caller) {
        return new MediationInitCallback() {
            @Override
            public void onSuccess() {
                System.out.println(caller + ": init onSuccess");
            }

            @Override
            public void onFail(String errorMsg) {
                System.out.println(caller + ": init onFail: " + errorMsg);
            }
        };
    }

    /**
     * One listener shared by all three notifyAdLoadSuccess calls. It only prints, so load-path
     * results can be told apart from bid-path results in the log.
     */
    private final TUCustomLoadListener loadListener = new TUCustomLoadListener() {
        @Override
        public void onAdCacheLoaded() {
            System.out.println("load: onAdCacheLoaded");
        }

        @Override
        public void onAdLoadError(String errorCode, String errorMsg) {
            System.out.println("load: onAdLoadError: " + errorCode + " " + errorMsg);
        }
    };

    /**
     * Keeps the result for the later win notice and prints its fields. The cache argument is
     * ignored.
     */
    private final TUBiddingListener biddingListener = (result, cache) -> {
        lastBid = result;
        System.out.println("bid: onC2SBiddingResultWithCache: success=" + result.isSuccess + ", price=" + result.price
                + ", token=" + result.token + ", error=" + result.errorMsg);
    };

    @Test
    public void run() {
        // Sends android.util.Log output to stdout, so SDK log lines interleave with the printed
        // step markers.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        KwaiTUInitManager manager = KwaiTUInitManager.getInstance();
        System.out.println("Kwai SDK " + manager.getNetworkVersion() + ", adapter " + manager.getAdapterVersion());

        // Holds app_id alone, to show how initSDK answers when app_token is absent.
        Map<String, Object> noToken = new HashMap<>();
        noToken.put("app_id", "1001");
        System.out.println("-- initSDK without app_token");
        manager.initSDK(context, noToken, initCallback("first caller"));

        // A copy, so noToken stays unchanged. This map later also receives mediation_request_id
        // and is reused for addMediationInfo.
        Map<String, Object> serverExtra = new HashMap<>(noToken);
        serverExtra.put("app_token", "token-1001");
        System.out.println("-- initSDK with app_id and app_token, a second caller while it runs");
        // Both calls are made before the looper is drained, so the second arrives while the first
        // start may still be pending.
        manager.initSDK(context, serverExtra, initCallback("caller A"));
        manager.initSDK(context, serverExtra, initCallback("caller B"));
        // Runs everything posted to the main looper, so any init callbacks delivered there print
        // before the later caller asks.
        ShadowLooper.idleMainLooper();
        System.out.println("-- a later initSDK");
        manager.initSDK(context, serverExtra, initCallback("later caller"));

        System.out.println("-- notifyAdLoadSuccess for a load");
        // false selects the plain load path. The same price string is used as in the bid below,
        // for comparison.
        manager.notifyAdLoadSuccess(false, new KwaiFullScreenAd("1.25"), loadListener, biddingListener);
        System.out.println("-- notifyAdLoadSuccess for a bid at price \"1.25\", then the bid wins");
        manager.notifyAdLoadSuccess(true, new KwaiFullScreenAd("1.25"), loadListener, biddingListener);
        // Reports the win at the same price the ad carried.
        lastBid.biddingNotice.notifyBidWin(1.25);
        System.out.println("-- notifyAdLoadSuccess for a bid at price \"unknown\"");
        // A price string that is not a number, to show what the bid result reports in that case.
        manager.notifyAdLoadSuccess(true, new KwaiFullScreenAd("unknown"), loadListener, biddingListener);

        Map<String, String> request = new HashMap<>();
        // An empty serverExtra, so the printed map shows what is added when no request id is
        // present.
        KwaiTUInitManager.addMediationInfo(request, new HashMap<>());
        System.out.println("-- addMediationInfo without mediation_request_id: " + request);
        serverExtra.put("mediation_request_id", "req-42");
        // A fresh map, so the second print holds only what this call adds.
        request = new HashMap<>();
        KwaiTUInitManager.addMediationInfo(request, serverExtra);
        System.out.println("-- addMediationInfo with mediation_request_id: " + request);
    }
}
