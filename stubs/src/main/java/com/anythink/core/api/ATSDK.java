// Stand-in for the TopOn (AnyThink) ad SDK (not served by any registry): init accepts the app id and key; there is nothing to start.
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private ATSDK() {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
