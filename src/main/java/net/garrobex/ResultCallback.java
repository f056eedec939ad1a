/*
 * The outcome of one request. onFailure gets -1 for I/O or parse errors, and the HTTP status
 * otherwise.
 */
package net.garrobex;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
