// Stand-in for the Kwai ad SDK's start settings and their builder.
package com.kwai.network.sdk.api;

import com.kwai.network.sdk.core.KwaiCustomController;

public class SdkConfig {
    public String appId;
    public String token;
    public KwaiCustomController customController;
    public boolean debug;
    public String appName;
    public String appDomain;
    public String appStoreUrl;
    public KwaiInitCallback initCallback;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder token(String token) {
            config.token = token;
            return this;
        }

        public Builder customController(KwaiCustomController customController) {
            config.customController = customController;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appDomain(String appDomain) {
            config.appDomain = appDomain;
            return this;
        }

        public Builder appStoreUrl(String appStoreUrl) {
            config.appStoreUrl = appStoreUrl;
            return this;
        }

        public Builder setInitCallback(KwaiInitCallback initCallback) {
            config.initCallback = initCallback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
