/*
 * Single-method callback that hands one result of type T to its caller.
 */
package app.base.ui;

public interface ResultCallback<T> {
    void onResult(T value);
}
