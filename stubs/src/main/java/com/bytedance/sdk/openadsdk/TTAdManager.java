// Stand-in for the CSJ (Pangle) ad SDK (not served by any registry): hands out ad loaders that never fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public String getSdkVersion() {
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
