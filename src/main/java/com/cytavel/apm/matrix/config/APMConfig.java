/*
 * Carries the switches and shared objects that choose which monitors run: one flag per feature, an
 * environment tag, a splash activity name, an OkHttp client, an info provider and a native crash
 * config. The nested Builder collects these values, and its build() copies each builder field into
 * a fresh APMConfig. The config's fields are public and not final, so they can still be changed
 * after building. Builder defaults are all flags false, empty strings, a null client, a
 * DefaultInfoProvider and a null native crash config.
 */
package com.cytavel.apm.matrix.config;

import com.cytavel.apm.matrix.provide.DefaultInfoProvider;
import com.cytavel.apm.matrix.provide.InfoProvider;
import com.cytavel.apm.nativemonitor.NativeCrashMonitorConfig;

import okhttp3.OkHttpClient;

public final class APMConfig {
  public boolean enableAnr;
  public boolean enableColdStartup;
  public boolean enableCrash;
  public boolean enableFps;
  public boolean enableNetwork;
  public boolean enablePageLoad;
  public boolean enableStartup;
  public boolean enableEvilMethod;
  public String envTag;
  public String splashActivity;
  public OkHttpClient okHttpClient;
  public InfoProvider infoProvider;
  public NativeCrashMonitorConfig nativeCrashMonitorConfig;

  public String getEnvTag() {
    return envTag;
  }

  public OkHttpClient getOkHttpClient() {
    return okHttpClient;
  }

  public String getSplashActivity() {
    return splashActivity;
  }

  /**
   * True only when the seven listed flags are all false. enableColdStartup and the native crash
   * config are not checked, so either may still be on while this returns true.
   */
  public boolean isAllDisable() {
    return !enableFps && !enableNetwork && !enablePageLoad && !enableStartup && !enableCrash && !enableAnr && !enableEvilMethod;
  }

  public boolean isEnableAnr() {
    return enableAnr;
  }

  public boolean isEnableColdStartup() {
    return enableColdStartup;
  }
  public boolean isEnableCrash() {
    return enableCrash;
  }

  public boolean isEnableEvilMethod() {
    return enableEvilMethod;
  }

  public boolean isEnableFps() {
    return enableFps;
  }

  /**
   * Native crash monitoring has no boolean field of its own. It is on only when a config object
   * was supplied and that object reports itself enabled, and a null config counts as off.
   */
  public boolean isEnableNativeCrash() {
    return nativeCrashMonitorConfig != null && nativeCrashMonitorConfig.isEnable();
  }

  public boolean isEnableNetwork() {
    return enableNetwork;
  }


  public boolean isEnablePageLoad() {
    return enablePageLoad;
  }

  public boolean isEnableStartup() {
    return enableStartup;
  }

  public InfoProvider getInfoProvider() {
    return infoProvider;
  }

  /**
   * Every setter returns the same builder so calls can be chained. Since build() reads the fields
   * only when it is called, later setter calls on a reused builder affect only configs built after
   * them.
   */
  public static final class Builder {
    public String envTag = "";
    public String splashActivity = "";

    public boolean enableFps = false;
    public boolean enableNetwork = false;
    public boolean enablePageLoad = false;
    public boolean enableStartup = false;
    public boolean enableCrash = false;
    public boolean enableAnr = false;
    public boolean enableEvilMethod = false;
    public boolean enableColdStartup = false;


    public OkHttpClient okHttpClient = null;

    /**
     * Each builder gets its own DefaultInfoProvider. Passing null to infoProvider() replaces it,
     * and build() then copies that null into the config.
     */
    public InfoProvider infoProvider = new DefaultInfoProvider();

    /**
     * Has no initializer, so it stays null unless nativeCrashConfig() is called, and
     * isEnableNativeCrash() then returns false.
     */
    public NativeCrashMonitorConfig nativeCrashMonitorConfig;

    public static Builder newBuilder() {
      return new Builder();
    }

    /**
     * Each call creates a new APMConfig. The client, info provider and native crash config are
     * copied by reference, so two configs built from one builder share those same objects.
     */
    public APMConfig build() {
      APMConfig apmConfig = new APMConfig();
      apmConfig.envTag = envTag;
      apmConfig.splashActivity = splashActivity;

      apmConfig.enableCrash = enableCrash;
      apmConfig.enableFps = enableFps;
      apmConfig.enableNetwork = enableNetwork;
      apmConfig.enablePageLoad = enablePageLoad;
      apmConfig.enableStartup = enableStartup;
      apmConfig.enableAnr = enableAnr;
      apmConfig.enableEvilMethod = enableEvilMethod;
      apmConfig.enableColdStartup = enableColdStartup;

      apmConfig.okHttpClient = okHttpClient;
      apmConfig.infoProvider = infoProvider;
      apmConfig.nativeCrashMonitorConfig = nativeCrashMonitorConfig;

      return apmConfig;
    }


    public Builder enableAnr(boolean enableAnr) {
      this.enableAnr = enableAnr;
      return this;
    }

    public Builder enableColdStartup(boolean enableColdStartup) {
      this.enableColdStartup = enableColdStartup;
      return this;
    }

    public Builder enableCrash(boolean enableCrash) {
      this.enableCrash = enableCrash;
      return this;
    }

    public Builder enableEvilMethod(boolean enableEvilMethod) {
      this.enableEvilMethod = enableEvilMethod;
      return this;
    }

    public Builder enableFps(boolean enableFps) {
      this.enableFps = enableFps;
      return this;
    }

    public Builder enableNetwork(boolean enableNetwork) {
      this.enableNetwork = enableNetwork;
      return this;
    }

    public Builder enablePageLoad(boolean enablePageLoad) {
      this.enablePageLoad = enablePageLoad;
      return this;
    }

    public Builder enableStartup(boolean enableStartup) {
      this.enableStartup = enableStartup;

      return this;
    }

    public Builder envTag(String envTag) {
      this.envTag = envTag;
      return this;
    }


    public Builder splashActivity(String splashActivity) {
      this.splashActivity = splashActivity;
      return this;

    }
    public Builder infoProvider(InfoProvider infoProvider) {
      this.infoProvider = infoProvider;
      return this;
    }

    public Builder okHttpClient(OkHttpClient okHttpClient) {
      this.okHttpClient = okHttpClient;
      return this;
    }

    /**
     * The setter is named nativeCrashConfig but fills the field nativeCrashMonitorConfig, which is
     * the one build() copies.
     */
    public Builder nativeCrashConfig(NativeCrashMonitorConfig config) {
      this.nativeCrashMonitorConfig = config;
      return this;
    }


  }

  /**
   * Returns the same field that isEnableNativeCrash() checks, so the result may be null.
   */
  public NativeCrashMonitorConfig nativeCrashConfig() {
    return nativeCrashMonitorConfig;
  }
}
