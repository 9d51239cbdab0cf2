// Stand-in for the Kwai ad SDK's custom controller: an app subclasses it to change the SDK's defaults.
package com.kwai.network.sdk.core;

public abstract class KwaiCustomController {
}
