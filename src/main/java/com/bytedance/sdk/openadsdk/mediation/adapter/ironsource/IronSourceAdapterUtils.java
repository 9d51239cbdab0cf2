/*
 * Shared helpers for the IronSource adapter: they turn adapter-side error codes and IronSource's
 * own errors into PAGMErrorModel values. All members are static and stateless.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter.ironsource;

import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.ironsource.mediationsdk.logger.IronSourceError;

public class IronSourceAdapterUtils {

    public static final int ERROR_INVALID_APP_ID = 101;
    public static final int ERROR_INVALID_AD_SLOT_ID = 102;
    public static final int ERROR_INVALID_CONTEXT = 104;

    /**
     * Codes without their own case fall into the default message; the code passed in is returned
     * unchanged.
     */
    public static PAGMErrorModel getAdapterError(int code) {
        String message;
        switch (code) {
            case ERROR_INVALID_APP_ID:
                message = "invalid app id";
                break;
            case ERROR_INVALID_AD_SLOT_ID:
                message = "invalid ad slot id";
                break;
            case ERROR_INVALID_CONTEXT:
                message = "context is not an Activity";
                break;
            default:
                message = "IronSource Adapter error Code: ";
                break;
        }
        return new PAGMErrorModel(code, message);
    }

    /**
     * Keeps IronSource's own code and message.
     */
    public static PAGMErrorModel getIronSourceError(IronSourceError error) {
        return new PAGMErrorModel(error.getErrorCode(), error.getErrorMessage());
    }
}
