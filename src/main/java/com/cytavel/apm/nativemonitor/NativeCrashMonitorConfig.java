/*
 * Settings for NativeCrashMonitor, built through a Builder obtained from
 * newNativeCrashMonitorConfig. The private constructor copies every Builder field as it is.
 * NativeCrashMonitor then reads the values through the getters when init constructs the singleton,
 * so changes made to a config after init have no effect on the running monitor.
 */
package com.cytavel.apm.nativemonitor;

/**
 * @Description native crash 监控 配置类
 */

public class NativeCrashMonitorConfig {

    public boolean enable;//是否开启native crash监控
    public String nativeCrashSaveDir;//native crash 文件保存路径
    /**
     * These initializers are overwritten by the constructor, so a built config holds whatever the
     * Builder held.
     */
    public boolean dumpLogcat = true;// 是否获取logcat日志
    public int dumpLogcatMaxLines = 200;//获取logcat的日志最大条数
    public ILogger logger;
    public boolean nativeDumpAllThreads = false;//是否打印所有线程栈
    public int nativeDumpAllThreadCountMax = 10;// 打印所有线程栈时最大的线程数目

    public static Builder newNativeCrashMonitorConfig() {
        return new Builder();
    }

    public int getDumpLogcatMaxLines() {
        return dumpLogcatMaxLines;
    }

    public ILogger getLogger() {
        return logger;
    }

    public String getNativeCrashSaveDir() {
        return nativeCrashSaveDir;
    }

    public int getNativeDumpAllThreadCountMax() {
        return nativeDumpAllThreadCountMax;
    }

    public boolean isDumpLogcat() {
        return dumpLogcat;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isNativeDumpAllThreads() {
        return nativeDumpAllThreads;
    }

    private NativeCrashMonitorConfig(Builder builder) {
        this.enable = builder.enable;
        this.dumpLogcat = builder.dumpLogcat;
        this.dumpLogcatMaxLines = builder.dumpLogcatMaxLines;
        this.nativeCrashSaveDir = builder.nativeCrashSaveDir;
        this.logger = builder.logger;
        this.nativeDumpAllThreads = builder.nativeDumpAllThreads;
        this.nativeDumpAllThreadCountMax = builder.nativeDumpAllThreadCountMax;
    }


    /**
     * Builder fields start at Java defaults (false, 0, null), not at the config's own initial
     * values. For example, a builder that never calls dumpLogcat(true) produces dumpLogcat false
     * and dumpLogcatMaxLines 0.
     */
    public static final class Builder {
        /**
         * Must be set to true, or the monitor skips directory setup and native initialization.
         */
        public boolean enable;
        /**
         * If left null or empty, the monitor uses kylin_crash under the app files directory.
         */
        public String nativeCrashSaveDir;
        public boolean dumpLogcat;
        public int dumpLogcatMaxLines;
        public ILogger logger;
        public boolean nativeDumpAllThreads;//是否打印所有线程栈
        public int nativeDumpAllThreadCountMax;// 打印所有线程栈时最大的线程数目

        private Builder() {
        }

        /**
         * Can be called repeatedly; each call creates a new config from the builder's current
         * values.
         */
        public NativeCrashMonitorConfig build() {
            return new NativeCrashMonitorConfig(this);
        }



        /**
         * Each setter returns the same builder so calls can be chained before build.
         */
        public Builder dumpLogcat(boolean dumpLogcat) {
            this.dumpLogcat = dumpLogcat;
            return this;
        }

        public Builder dumpLogcatMaxLines(int dumpLogcatMaxLines) {
            this.dumpLogcatMaxLines = dumpLogcatMaxLines;
            return this;
        }

        public Builder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public Builder logger(ILogger logger) {
            this.logger = logger;
            return this;
        }

        public Builder nativeCrashSaveDir(String nativeCrashSaveDir) {
            this.nativeCrashSaveDir = nativeCrashSaveDir;
            return this;
        }

        public Builder nativeDumpAllThreadCountMax(int nativeDumpAllThreadCountMax) {
            this.nativeDumpAllThreadCountMax = nativeDumpAllThreadCountMax;
            return this;
        }

        public Builder nativeDumpAllThreads(boolean nativeDumpAllThreads) {
            this.nativeDumpAllThreads = nativeDumpAllThreads;
            return this;
        }
    }

}
