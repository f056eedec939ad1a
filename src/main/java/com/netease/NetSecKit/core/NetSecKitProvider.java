/*
 * Builds one process-wide provider lazily. It holds the service registry and the context, and its
 * constructor runs init on the default crypto provider with that context. getSecurityService takes
 * slot 5 from the registry and casts it to CryptoApi. getInstance returns null when no instance
 * exists and the context is null, and also when construction throws, because the error is logged
 * and localRef stays null.
 */
package com.netease.NetSecKit.core;

import android.content.Context;
import android.util.Log;

import com.netease.NetSecKit.core.api.CryptoApi;
import com.netease.NetSecKit.core.support.CryptoProvider;
import com.netease.NetSecKit.core.support.DefaultCryptoProvider;

/**
 * 入口类
 */
public class NetSecKitProvider {
    public ServiceRegistry registry;
    public static volatile NetSecKitProvider instance;
    public static volatile CryptoProvider defaultCrypto;
    public Context context;

    public NetSecKitProvider(Context ctx) {
        registry = ServiceRegistry.getInstance(ctx);
        context = ctx;
        getDefaultCrypto().init(ctx);
    }

    private SecService getService(int service) {
        return registry.getService(service);
    }

    public static CryptoProvider getDefaultCrypto() {
        // Created on the first call and then reused; each provider constructor calls init on it.
        if (defaultCrypto == null) {
            defaultCrypto = new DefaultCryptoProvider();
        }
        return defaultCrypto;
    }

    public static NetSecKitProvider getInstance(Context context) {
        // Reads the volatile field once into a local, so a ready instance needs no lock; the null
        // check is repeated inside the lock so only one thread constructs it.
        NetSecKitProvider localRef = instance;
        if (localRef == null) {
            if (context == null) {
                return null;
            } else {
                try {
                    synchronized (NetSecKitProvider.class) {
                        if (instance == null) {
                            instance = new NetSecKitProvider(context);
                        }
                        localRef = instance;
                    }
                } catch (Throwable t) {
                    Log.e("NetSecKitProvider", "Failed to create NetSecKitProvider", t);
                }
            }
        }
        return localRef;
    }

    public CryptoApi getSecurityService() {
        // Slot 5 is where ServiceRegistry places its CryptoApiImpl.
        return (CryptoApi) getService(5);
    }
}
