package com.cytavel.apm.nativemonitor;

public interface NativeCrashMonitorCallback {
    /**
     * Called with each native crash the monitor reads back.
     */
    boolean onCrashCatch(NativeCrashInfo nativeCrashInfo);
}
