// Stand-in for the host mediation SDK: the host's binding of a native ad's views, passed through to the adapter.
package com.bytedance.sdk.openadsdk.mediation.adapter.feed;

public class PAGMViewBinder {
}
