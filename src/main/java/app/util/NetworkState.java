/*
 * Wraps ConnectivityManager with a snapshot of the active network taken once in the constructor.
 * Later changes are not seen, so read the current state through a new instance.
 */
package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 获取网络状态（判断手机有没有联网）
 * Description：
 * 1.判断手机当前没有联网
 * 2.判断手机当前正在使用WiFi联网
 */
public class NetworkState {
    public Context context;
    public ConnectivityManager connectivityManager;
    /**
     * Null when there is no active network.
     */
    public NetworkInfo activeNetworkInfo;

    public NetworkState(Context context) {
        this.context = context;
        // 构造方法内部，获取ConnectivityManager
        connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        /**
         * 是api中的一个类，他封装了手机网络的所有信息。
         * 这个类的实例的一个重要的作用，就是可以通过它来获知当前手机联网的状态。
         */
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
    }
    /**
     * 获取手机联网的网络类型
     * 没有联网：return 0；
     * 正在使用WiFi联网：return 1；
     * 正在使用流量联网：return 2；
     */
    public int getNetworkType() {
        // Checking isConnected first keeps a null activeNetworkInfo from being dereferenced below.
        if (!isConnected()) {
            return 0; // 当前手机没有联网
        }
        switch (activeNetworkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 1; // 当前手机正在使用WiFi联网
            default: // 包括正在使用流量联网
                return 2;
        }
    }

    /**
     * 返回的是当前手机联网的情况
     */
    public boolean isConnected() {

        /**
         * 如果手机处于飞行模式，activeNetworkInfo这个类的实例就为空
         * 那就不需要调用isConnected方法
         */
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * 判断连接的网络类型是否为WiFi
     */
    public boolean isWifi() {
        // Works because getNetworkType returns 1 for Wi-Fi, the same value as
        // ConnectivityManager.TYPE_WIFI.
        return getNetworkType() == ConnectivityManager.TYPE_WIFI;
    }
}
