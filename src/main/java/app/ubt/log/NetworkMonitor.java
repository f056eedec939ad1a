/*
 * Holds the device's last known local and public IP addresses in static fields and refreshes them
 * whenever a connectivity-change broadcast arrives. register installs the receiver and fetches
 * once. Each fetch starts two independent asynchronous lookups that store their results through
 * setClientIp and setOutIp when they complete. Readers may see null before the first lookup
 * finishes, and the old values stay in place when the device is offline or a lookup fails.
 */
package app.ubt.log;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.cytavel.nettoolkit.entity.OutIp;

import app.ip.IpFetcher;
import io.reactivex.functions.Consumer;

public class NetworkMonitor {

    public static String outIp;
    public static String clientIp;

    /**
     * Broadcasts with any action other than the connectivity change are ignored.
     */
    public static class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                refresh(context);
            }
        }
    }

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call registers a new receiver instance, so calling register twice gives two
        // refreshes per broadcast.
        context.registerReceiver(new ConnectivityReceiver(), intentFilter);
        fetchIpInfo(context);
    }

    public static void refresh(Context context) {
        fetchIpInfo(context);
    }

    public static String setOutIp(String ip) {
        outIp = ip;
        return ip;
    }

    public static String setClientIp(String ip) {
        clientIp = ip;
        return ip;
    }

    @SuppressLint("CheckResult")
    public static void fetchIpInfo(Context context) {
        // NetworkUtil2 returns code 0 when there is no connected active network; no lookup is
        // started then.
        if (NetworkUtil2.getNetworkCode(context) == 0) {
            return;
        }
        // The local and public lookups run independently, so one can succeed while the other
        // fails, and the empty error handlers discard failures.
        IpFetcher.getLocalIp(context).subscribe(
                new Consumer<String>() {
                    @Override
                    public void accept(String clientIp) {
                        setClientIp(clientIp);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }
        );

        IpFetcher.getOutIp().subscribe(
                new Consumer<OutIp>() {
                    @Override
                    public void accept(OutIp outIp) {
                        // Only the address text from the returned result is stored.
                        setOutIp(outIp.getIp());
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }
        );
    }

    public static String getClientIp() {
        return clientIp;
    }

    public static String getOutIp() {
        return outIp;
    }
}
