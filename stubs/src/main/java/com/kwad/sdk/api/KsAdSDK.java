// Stand-in for the Kuaishou ad SDK (not served by any registry): init and start report success to the callbacks kept in SdkConfig.
package com.kwad.sdk.api;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KsAdSDK {
    public static AtomicBoolean sHasInit = new AtomicBoolean(false);
    private static SdkConfig sConfig;

    private KsAdSDK() {
    }

    public static void init(Context context, SdkConfig config) {
        sConfig = config;
        sHasInit.set(true);
        if (config.initCallback != null) config.initCallback.onSuccess();
    }

    public static void start() {
        if (sConfig != null && sConfig.startCallback != null) sConfig.startCallback.onSuccess();
    }
}
