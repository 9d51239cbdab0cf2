// Stand-in for the com.torvolia SDK's custom-network init callback: how an adapter reports its network's start.
package com.torvolia.core.api;

public interface MediationInitCallback {

    void onSuccess();

    void onFail(String errorMsg);
}
