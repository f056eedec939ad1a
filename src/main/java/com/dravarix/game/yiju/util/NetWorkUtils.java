/*
 * Reports connectivity from one snapshot of the active network, taken in the constructor. Later
 * calls reuse that snapshot, so a new instance is needed to see a change.
 */
package com.dravarix.game.yiju.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtils {
    private Context context;

    private ConnectivityManager connectivityManager;
    private NetworkInfo networkInfo;

    public NetWorkUtils(Context context) {
        this.context = context;
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
    }

    // 判断网络类型
    public int getNetworkType() {
        // Codes are 0 for no connection (including no active network), 1 for Wi-Fi and 2 for any
        // other connected type.
        int netType;
        if (!isNetworkConnected())
            netType = 0;
        else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
            netType = 1;
        else
            netType = 2;
        return netType;
    }

    // 判断有无网络
    public boolean isNetworkConnected() {
        // 返回true，有网络，返回false，无网络
        return networkInfo != null && networkInfo.isConnected();
    }
}
