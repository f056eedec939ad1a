/*
 * Hooks around a request; CallbackDispatcher calls onEnd on the main thread before it delivers
 * each result.
 */
package net.garrobex;

public interface RequestLifecycle {
    void onStart();

    void onEnd();
}
