/*
 * An empty marker interface that NetClient implements; it declares no methods.
 */
package net.garrobex;

public interface NetClientApi {
}
