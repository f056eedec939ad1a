/*
 * An empty Interceptor implementation; NetClientHolder's constructor creates one instance.
 */
package net.garrobex.intercept;

public class DefaultInterceptor implements Interceptor {
}
