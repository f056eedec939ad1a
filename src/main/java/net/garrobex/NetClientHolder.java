/*
 * Gives process-wide access to one lazily created NetClient. INSTANCE is built eagerly.
 * getDefaultClient creates the client on its first call and returns that same client afterwards,
 * and CallbackDispatcher relies on this to find the lifecycle.
 */
package net.garrobex;

import net.garrobex.intercept.DefaultInterceptor;

public final class NetClientHolder {
    public static final NetClientHolder INSTANCE = new NetClientHolder();

    public NetClient client;

    public NetClientHolder() {
        new DefaultInterceptor();
    }

    public static NetClient getDefaultClient() {
        return getInstance().getClient();
    }

    public NetClient getClient() {
        if (client == null) {
            client = new NetClient();
        }
        return client;
    }

    public static NetClientHolder getInstance() {
        return INSTANCE;
    }
}
