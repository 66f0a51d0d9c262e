// Stand-in for the Kuaishou ad SDK (not served by any registry): the SDK settings; only the init and start callbacks are used.
package com.kwad.sdk.api;

/**
 * The builder passes on just the two callbacks, either possibly null, which KsAdSDK checks before
 * calling; its other setters keep nothing.
 */
public class SdkConfig {
    final KsInitCallback initCallback;
    final KsInitCallback startCallback;

    SdkConfig(KsInitCallback initCallback, KsInitCallback startCallback) {
        this.initCallback = initCallback;
        this.startCallback = startCallback;
    }

    public static class Builder {
        private KsInitCallback initCallback;
        private KsInitCallback startCallback;

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            return this;
        }

        public Builder setInitCallback(KsInitCallback callback) {
            this.initCallback = callback;
            return this;
        }

        public Builder setStartCallback(KsInitCallback callback) {
            this.startCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(initCallback, startCallback);
        }
    }
}
