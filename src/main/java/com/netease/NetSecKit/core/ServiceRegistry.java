/*
 * Keeps a fixed table of eight service slots indexed by service number. Only slot 5 is filled,
 * with a CryptoApiImpl built from the context; the others hold null. getInstance builds the
 * registry with the first context it gets and ignores the context on later calls.
 */
package com.netease.NetSecKit.core;

import android.content.Context;

import com.netease.NetSecKit.core.api.CryptoApiImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务注册表
 */
public class ServiceRegistry {
    public static int SERVICE_VERSION = 2;

    public List services;

    public Context context;

    public static ServiceRegistry instance;

    public static int sInitCount;

    public ServiceRegistry(Context ctx) {
        context = ctx;
        initServices();
    }

    public static ServiceRegistry getInstance(Context ctx) {
        if (instance == null) {
            instance = new ServiceRegistry(ctx);
        }

        return instance;
    }

    private void initServices() {
        // Prefilled with nulls so set() on a fixed index works; set on an empty ArrayList would
        // throw.
        services = new ArrayList(8);
        for (int i = 0; i < 8; i++) {
            services.add(null);
        }

        services.set(5, new CryptoApiImpl(context));
    }

    /**
     * 根据服务号获取服务
     *
     * @param service 服务号
     * @return 返回对应的服务
     */
    public final SecService getService(int service) {
        // Returns null for an empty slot; an index outside 0 to 7 makes ArrayList throw
        // IndexOutOfBoundsException.
        return (SecService) services.get(service);
    }

}
