/*
 * Starts the Kwai ad SDK once per process for the mediation layer and reports the outcome to every
 * caller that asked. initSDK queues callbacks under a lock while a start is in progress. It then
 * reads app_id and app_token from serverExtra, builds an SdkConfig from them plus any app-supplied
 * controller and app metadata, and starts the SDK. Every outcome ends in notifyInitCallbacks,
 * which drains the queue and clears the in-progress flag. notifyAdLoadSuccess turns a loaded
 * full-screen ad into a load or bidding result, and addMediationInfo tags request maps with
 * mediation fields.
 */
package com.torvolia.network.kwai;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiInitCallback;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.core.KwaiCustomController;
import com.kwai.network.sdk.loader.common.full.KwaiFullScreenAd;
import com.torvolia.core.api.MediationInitCallback;
import com.torvolia.core.api.TUBiddingListener;
import com.torvolia.core.api.TUBiddingResult;
import com.torvolia.core.api.TUCustomLoadListener;
import com.torvolia.core.api.TUInitMediation;
import com.torvolia.core.api.TUSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class KwaiTUInitManager extends TUInitMediation {
    private static final String LOG_TAG = "KwaiTUInitManager";

    private static final String APP_ID_KEY = "app_id";
    private static final String APP_TOKEN_KEY = "app_token";

    public static final String TAG_ID_KEY = "tagid";

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile KwaiTUInitManager instance;

    private final Object lock = new Object();
    /**
     * Guarded by lock, created on the first initSDK call and emptied after every notification, so
     * each start attempt has its own set of waiters.
     */
    private List<MediationInitCallback> callbacks;

    private KwaiCustomController customController;
    private String appName = "";
    private String appDomain = "";
    private String appStoreUrl = "";

    /**
     * Set only by the SDK success callback and never reset, so once true every later initSDK call
     * succeeds at once.
     */
    private volatile boolean initialized = false;
    /**
     * True from the moment a start is claimed until notifyInitCallbacks runs, whether it succeeds
     * or fails.
     */
    private volatile boolean initializing = false;

    private KwaiTUInitManager() {

    }

    public static KwaiTUInitManager getInstance() {
        if (instance == null) {
            synchronized (KwaiTUInitManager.class) {
                if (instance == null) {
                    instance = new KwaiTUInitManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String getNetworkVersion() {
        return KwaiAdSDK.getSDKVersion();
    }

    @Override
    public String getAdapterVersion() {
        return "UA_6.5.10";
    }

    @Override
    public String getNetworkSDKClass() {
        return "com.kwai.network.sdk.KwaiAdSDK";
    }

    @Override
    public Map<String, Boolean> getPluginClassStatus() {
        Map<String, Boolean> pluginClassStatusMap = new HashMap<>();
        pluginClassStatusMap.put("androidx.media3:media3-exoplayer", true);
        pluginClassStatusMap.put("androidx.appcompat:appcompat", true);
        pluginClassStatusMap.put("com.google.android.material:material", true);
        pluginClassStatusMap.put("androidx.annotation:annotation", true);

        pluginClassStatusMap.put("com.google.android.gms:play-services-ads-identifier", true);
        pluginClassStatusMap.put("org.jetbrains.kotlin:kotlin-stdlib-jdk7", true);
        return pluginClassStatusMap;
    }

    @Override
    public String getNetworkName() {
        return "Kwai";
    }

    @Override
    public void initSDK(Context context, Map<String, Object> serverExtra, MediationInitCallback callback) {
        // This fast path runs outside the lock because initialized only ever goes from false to
        // true.
        if (initialized) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // The given callback has not been queued yet, so only this caller hears about this failure;
        // a start already running goes on for the callers waiting on it.
        if (context == null) {
            if (callback != null) {
                callback.onFail("The context can not be null.");
            }
            return;
        }
        synchronized (lock) {
            // A start is already running, so this caller joins its queue. The list is always
            // non-null here because it is created before initializing is set.
            if (initializing) {
                if (callbacks != null && callback != null) {
                    callbacks.add(callback);
                }
                return;
            }

            if (callbacks == null) {
                callbacks = new ArrayList<>();
            }
            initializing = true;
            if (callback != null) {
                callbacks.add(callback);
            }
        }
        // The keys are read after initializing is set, so the empty-key exit below must go through
        // notifyInitCallbacks to clear the flag again.
        String appId = getStringFromMap(serverExtra, APP_ID_KEY);
        String appToken = getStringFromMap(serverExtra, APP_TOKEN_KEY);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appToken)) {
            notifyInitCallbacks(false, "The app_id or app_token is empty.");
            return;
        }
        try {
            SdkConfig.Builder builder = new SdkConfig.Builder()
                    .appId(appId)
                    .token(appToken)
                    .customController(getCustomController())
                    .debug(TUSDK.isNetworkLogDebug())
                    .appName(appName)
                    .appDomain(appDomain)
                    .appStoreUrl(appStoreUrl)
                    .setInitCallback(new KwaiInitCallback() {
                        @Override
                        public final void onSuccess() {
                            initialized = true;
                            notifyInitCallbacks(true, "");
                        }

                        @Override
                        public final void onFail(int code, String msg) {
                            notifyInitCallbacks(false, String.format("code: %s, errorMsg: %s", code, msg));
                        }
                    });
            // An Activity is swapped for its application context; any other Context is passed as
            // is.
            KwaiAdSDK.init(context instanceof Activity ? context.getApplicationContext() : context, builder.build());
        } catch (Throwable e) {
            notifyInitCallbacks(false, "init failed: " + e.getMessage());
        }
    }

    /**
     * Callbacks run in the order they were queued, inside the lock. initializing is cleared even
     * when no callback is waiting.
     */
    private void notifyInitCallbacks(boolean isSuccess, String errorMsg) {
        synchronized (lock) {
            if (callbacks != null && callbacks.size() > 0) {
                for (int i = 0; i < callbacks.size(); i++) {
                    MediationInitCallback callback = callbacks.get(i);
                    if (callback != null) {
                        if (isSuccess) {
                            callback.onSuccess();
                        } else {
                            callback.onFail(errorMsg);
                        }
                    }
                }
                callbacks.clear();
            }
            initializing = false;
        }
    }

    private KwaiCustomController getCustomController() {
        // Without a controller set by the app, a fresh one with the SDK's default behaviour is used
        return customController == null ? new KwaiCustomController() {
        } : customController;
    }

    /**
     * Read only while initSDK builds the config, so it must be set before the first start to take
     * effect; the same holds for the three setters below.
     */
    public void setCustomController(KwaiCustomController customController) {
        this.customController = customController;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppDomain(String appDomain) {
        this.appDomain = appDomain;
    }

    public void setAppStoreUrl(String appStoreUrl) {
        this.appStoreUrl = appStoreUrl;
    }

    /**
     * Routes the result by request type. A bidding request reports only to biddingListener, and a
     * normal load reports only to loadListener.
     */
    public void notifyAdLoadSuccess(boolean isBiddingRequest,
                                    KwaiFullScreenAd kwaiFullScreenAd,
                                    TUCustomLoadListener loadListener,
                                    TUBiddingListener biddingListener) {
        if (kwaiFullScreenAd == null) {
            if (!isBiddingRequest && null != loadListener) {
                loadListener.onAdLoadError("", "kwaiFullScreenAd is null.");
            }
            if (isBiddingRequest && null != biddingListener) {
                TUBiddingResult tuBiddingResult = TUBiddingResult.fail("kwaiFullScreenAd is null.");
                biddingListener.onC2SBiddingResultWithCache(tuBiddingResult, null);
            }
            return;
        }

        if (isBiddingRequest) {
            // A price such as "1.25" bids 1.25. A null or unparsable price throws, is caught, and
            // bids 0 instead of failing the bid.
            String priceStr = kwaiFullScreenAd.getPrice();
            double price;
            try {
                price = Double.parseDouble(priceStr);
            } catch (Throwable throwable) {
                price = 0;
            }
            // The current time in milliseconds, as text, serves as the bid token. The bid
            // controller is wrapped so that later win or loss notices reach the SDK.
            TUBiddingResult tuBiddingResult = TUBiddingResult
                    .success(price, "" + System.currentTimeMillis(),
                            new KwaiTUBiddingNotice(kwaiFullScreenAd.getBidController()));
            if (null != biddingListener) {
                biddingListener.onC2SBiddingResultWithCache(tuBiddingResult, null);
            }
            return;
        }
        if (null != loadListener) {
            loadListener.onAdCacheLoaded();
        }
    }

    /**
     * Does nothing if either map is null. Otherwise it always marks the request with the mediation
     * type.
     */
    static void addMediationInfo(Map<String, String> map, Map<String, Object> serverExtra) {
        if (map != null && serverExtra != null) {
            map.put("knMediationType", "2");
            String requestId = getStringFromMap(serverExtra, "mediation_request_id");
            if (!TextUtils.isEmpty(requestId)) {
                JSONObject tempObj = new JSONObject();
                try {
                    tempObj.put("request_id", requestId);
                } catch (Throwable t) {
                    //Ignore
                }
                // For example, a request id of "r1" stores {"request_id":"r1"}. If the id is
                // empty, no extra-info entry is added.
                map.put("knMediationExtInfo", tempObj.toString());
            }
        }
    }
}
