/*
 * Holds one shared ParamsFiller behind a static initialized flag. init creates the filler once,
 * and inject, which every BaseRequest constructor calls, throws until init has run.
 */
package net.rentarex.params;

import android.content.Context;

import androidx.annotation.NonNull;

import app.net.sign.BaseRequest;

/**
 * 参数注入器
 */
public class ParamsInjector {

    public static boolean initialized;
    public static ParamsFiller filler;

    public static void init(final Context context) {
        // Later init calls are ignored, so the context from the first call is the one the filler
        // keeps.
        if (initialized) {
            return;
        }
        initialized = true;
        filler = new ParamsFiller(context);
    }

    /**
     * API 参数注入
     */
    public static void inject(@NonNull BaseRequest request) {
        checkInitialized();
        filler.fillAll(request);
    }

    public static void checkInitialized() {
        if (!initialized) {
            throw new RuntimeException("必须在应用初始化时 调用  init方法");
        }
    }

}
