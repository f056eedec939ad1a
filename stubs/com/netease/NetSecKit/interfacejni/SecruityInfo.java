/*
 * Stand-in for the NetEase NetSecKit device-fingerprint SDK (native, not served; its library can't
 * load here). Takes the place of com.netease.NetSecKit.interfacejni.SecruityInfo. It says so and gives
 * no fingerprint, so the dynamic-key path falls back to static signing as it does for a device
 * without one.
 */
package com.netease.NetSecKit.interfacejni;

import android.app.Application;
import android.util.Log;

public class SecruityInfo {

    public SecruityInfo(Application application) {
        Log.w("SecruityInfo", "stand-in: NetSecKit native library can't load here, no device fingerprint");
    }

    public String getFingerPrint() {
        return "";
    }
}
