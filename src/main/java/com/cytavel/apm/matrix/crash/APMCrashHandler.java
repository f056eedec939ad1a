/*
 * Records each uncaught exception, with the current time and a device-info snapshot, through the
 * shared event recorder, then hands it to the default handler that existed at construction.
 */
package com.cytavel.apm.matrix.crash;

import com.cytavel.apm.matrix.record.APMEventRecorder;
import com.cytavel.apm.matrix.util.DeviceUtils;

import org.json.JSONObject;

public class APMCrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "APMCrashHandler";

    public Thread.UncaughtExceptionHandler mDefaultUEH;

    public APMCrashHandler() {
        // Read once here, so installing this instance as the default later still keeps the earlier
        // handler, and delegation never loops back into this one.
        mDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        onUncaughtException(t, e);
        // 将捕获到异常叫给系统处理
        if (mDefaultUEH != null) {
            mDefaultUEH.uncaughtException(t, e);
        }
    }

    private void onUncaughtException(Thread t, Throwable e) {
        JSONObject deviceInfo = DeviceUtils.deviceInfo();
        APMEventRecorder.getInstance().saveException(new APMException(e, System.currentTimeMillis(), deviceInfo.toString()));
    }
}
