// Stand-in for the ad SDK's ad manager (not the real SDK).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // the stand-in needs no permissions
    public void requestPermissionIfNecessary(Context context) {
    }
}
