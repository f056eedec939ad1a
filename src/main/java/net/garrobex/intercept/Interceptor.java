/*
 * An empty marker interface with no methods, separate from NetClient.ResponseInterceptor.
 */
package net.garrobex.intercept;

public interface Interceptor {
}
