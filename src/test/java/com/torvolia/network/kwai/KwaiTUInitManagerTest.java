/*
 * Checks the init manager singleton: queued start-up, argument checks, bid and load reporting, bid
 * notices and request tagging. The singleton field is reset by reflection before each test so no
 * started state or queued caller carries over. One Recorder acts as init callback, load listener
 * and bidding listener, recording every callback in order and keeping the last bidding result.
 * Start-up completes only after the main looper is idled, so callers arriving before then are
 * queued and all told together.
 */
package com.torvolia.network.kwai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.kwai.network.sdk.loader.common.KwaiBidController;
import com.kwai.network.sdk.loader.common.full.KwaiFullScreenAd;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBiddingListener;
import com.torvolia.core.api.TUBiddingResult;
import com.torvolia.core.api.TUCustomLoadListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class KwaiTUInitManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private KwaiTUInitManager manager;

    /** Records every callback it hears, in order. */
    private static class Recorder implements MediationInitCallback, TUCustomLoadListener, TUBiddingListener {
        final List<String> events = new ArrayList<>();
        /**
         * Holds only the latest bidding result; each bid callback overwrites it.
         */
        TUBiddingResult result;

        @Override public void onSuccess() { events.add("success"); }
        @Override public void onFail(String errorMsg) { events.add("fail: " + errorMsg); }
        @Override public void onAdCacheLoaded() { events.add("loaded"); }
        @Override public void onAdLoadError(String code, String msg) { events.add("load error " + code + ": " + msg); }
        @Override public void onC2SBiddingResultWithCache(TUBiddingResult result, Object cache) {
            events.add("bid");
            this.result = result;
        }
    }

    @Before
    public void freshManager() throws Exception {
        // Clears the private static instance so getInstance builds a new manager for this test.
        Field instance = KwaiTUInitManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        manager = KwaiTUInitManager.getInstance();
    }

    private static Map<String, Object> keys(String appId, String appToken) {
        Map<String, Object> serverExtra = new HashMap<>();
        serverExtra.put("app_id", appId);
        serverExtra.put("app_token", appToken);
        return serverExtra;
    }

    @Test
    public void emptyKeysFailAndALaterStartStillRuns() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        // An empty app token fails this caller alone; the next call with both keys still starts
        // the SDK and succeeds.
        manager.initSDK(context, keys("1001", ""), first);
        manager.initSDK(context, keys("1001", "token"), second);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("fail: The app_id or app_token is empty."), first.events);
        assertEquals(List.of("success"), second.events);
    }

    @Test
    public void callersQueuedDuringAStartHearItsResultOnce() {
        Recorder a = new Recorder();
        Recorder b = new Recorder();
        Recorder c = new Recorder();
        manager.initSDK(context, keys("1001", "token"), a);
        manager.initSDK(context, keys("1001", "token"), b);
        manager.initSDK(context, keys("1001", "token"), c);
        // No result is delivered before the main looper runs, so all three callers are waiting in
        // the queue at this point.
        assertTrue(a.events.isEmpty());
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("success"), a.events);
        assertEquals(List.of("success"), b.events);
        assertEquals(List.of("success"), c.events);
        Recorder later = new Recorder();
        manager.initSDK(context, keys("1001", "token"), later);
        // Once start-up has succeeded, a new caller is told at once without idling the looper.
        assertEquals(List.of("success"), later.events);
    }

    @Test
    public void nullContextTellsOnlyItsOwnCaller() {
        Recorder waiting = new Recorder();
        Recorder caller = new Recorder();
        manager.initSDK(context, keys("1001", "token"), waiting);
        // A null context fails only this caller; the caller queued before it still receives the
        // success.
        manager.initSDK(null, keys("1001", "token"), caller);
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("success"), waiting.events);
        assertEquals(List.of("fail: The context can not be null."), caller.events);
    }

    @Test
    public void bidUsesTheAdsPriceAndZeroWhenItDoesNotParse() {
        Recorder listener = new Recorder();
        // With bidding on, the price is parsed from the ad's price string: "1.25" gives 1.25, and
        // "n/a" gives 0 while the bid still counts as a success.
        manager.notifyAdLoadSuccess(true, new KwaiFullScreenAd("1.25"), listener, listener);
        assertTrue(listener.result.isSuccess);
        assertEquals(1.25, listener.result.price, 0);

        manager.notifyAdLoadSuccess(true, new KwaiFullScreenAd("n/a"), listener, listener);
        assertTrue(listener.result.isSuccess);
        assertEquals(0, listener.result.price, 0);
        assertEquals(List.of("bid", "bid"), listener.events);
    }

    @Test
    public void loadReportsOnlyToTheLoadListener() {
        Recorder listener = new Recorder();
        // With bidding off, only the load listener hears: a loaded ad gives loaded, and a null ad
        // gives a load error with an empty code.
        manager.notifyAdLoadSuccess(false, new KwaiFullScreenAd("1.25"), listener, listener);
        manager.notifyAdLoadSuccess(false, null, listener, listener);

        assertEquals(List.of("loaded", "load error : kwaiFullScreenAd is null."), listener.events);
    }

    @Test
    public void nullAdFailsTheBid() {
        Recorder listener = new Recorder();
        // A null ad under bidding still produces a bid callback, but one marked failed with the
        // null-ad message.
        manager.notifyAdLoadSuccess(true, null, listener, listener);

        assertEquals(List.of("bid"), listener.events);
        assertFalse(listener.result.isSuccess);
        assertEquals("kwaiFullScreenAd is null.", listener.result.errorMsg);
    }

    @Test
    public void bidNoticesReachTheAdsBidController() {
        Recorder listener = new Recorder();
        KwaiFullScreenAd ad = new KwaiFullScreenAd("1.25");
        // The controller is taken from the ad before the notice so the checks below read the same
        // object the notice updates.
        KwaiBidController bidController = ad.getBidController();
        manager.notifyAdLoadSuccess(true, ad, listener, listener);

        // A win passes its price to the ad's bid controller; a loss passes its price and its
        // reason code, replacing the earlier outcome.
        listener.result.biddingNotice.notifyBidWin(1.25);
        assertEquals("win", bidController.outcome);
        assertEquals(1.25, bidController.price, 0);
        listener.result.biddingNotice.notifyBidLoss("102", 2.5);
        assertEquals("loss", bidController.outcome);
        assertEquals(2.5, bidController.price, 0);
        assertEquals("102", bidController.lossReason);
    }

    @Test
    public void addMediationInfoTagsTheRequest() {
        Map<String, Object> serverExtra = new HashMap<>();
        Map<String, String> withoutId = new HashMap<>();
        // Without a mediation request id only the mediation type "2" is added; with one, the id is
        // also added as a small JSON object under knMediationExtInfo.
        KwaiTUInitManager.addMediationInfo(withoutId, serverExtra);
        assertEquals(Map.of("knMediationType", "2"), withoutId);

        serverExtra.put("mediation_request_id", "r1");
        Map<String, String> withId = new HashMap<>();
        KwaiTUInitManager.addMediationInfo(withId, serverExtra);
        assertEquals("2", withId.get("knMediationType"));
        assertEquals("{\"request_id\":\"r1\"}", withId.get("knMediationExtInfo"));
    }
}
