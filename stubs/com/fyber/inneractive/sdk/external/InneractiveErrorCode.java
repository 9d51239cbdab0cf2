// Stand-in for the Inneractive SDK's request error codes: the one reason a request fails here.
package com.fyber.inneractive.sdk.external;

public enum InneractiveErrorCode {
    SDK_NOT_INITIALIZED
}
