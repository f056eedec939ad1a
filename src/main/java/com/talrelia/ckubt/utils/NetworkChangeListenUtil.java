/*
 * Gives library code a callback whenever device connectivity changes. listener registers a fresh
 * broadcast receiver for the connectivity-change action, and that receiver forwards each matching
 * broadcast to the supplied listener. The listener gets no details and must query the current
 * state itself, for example through NetworkUtil.
 */
package com.talrelia.ckubt.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * 网络变化监听
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class NetworkChangeListenUtil {

    /**
     * 网络变化监听
     *
     * @param context
     * @param connectivityChangeListener 变化监听
     */
    public static void listener(@NonNull Context context, @NonNull ConnectivityChangeListener
            connectivityChangeListener) {
        // A null context is logged and the call returns without registering anything.
        if (context == null) {
            Log.e("UBT", "NetworkChangeListenUtil.listner(Context context... should not pass null context ");
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call registers a separate receiver, so two calls deliver every change twice.
        // Broadcasts are accepted only from senders holding the named permission, and the receiver
        // runs on the main thread.
        context.registerReceiver(new ConnectivityChangeReceiver(connectivityChangeListener), filter,
                "com.cytavel.permission.INNER_RECEIVER", null);
    }


    public interface ConnectivityChangeListener {
        /**
         * 网络切换
         */
        void onConnectivityChange();
    }


    private static class ConnectivityChangeReceiver extends BroadcastReceiver {

        private ConnectivityChangeListener listener;

        public ConnectivityChangeReceiver(@NonNull ConnectivityChangeListener connectivityChangeListener) {
            listener = connectivityChangeListener;

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-checks the action so only connectivity broadcasts reach the listener.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                listener.onConnectivityChange();
            }
        }

    }

}
