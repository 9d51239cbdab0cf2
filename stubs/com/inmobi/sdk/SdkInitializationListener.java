// Stand-in for the InMobi SDK's init listener: a null error means the SDK started.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
