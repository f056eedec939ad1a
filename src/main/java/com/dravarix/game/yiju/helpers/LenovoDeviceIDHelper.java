/*
 * Reads an advertising identifier from a vendor device-ID service by binding to it and calling
 * through a proxy. The constructor stores the context. requestDeviceIds binds once and keeps the
 * binding state in a field. The proxy is set only by the connection callback, so the caller's
 * callback can fire only on a call made after that connection has arrived.
 */
package com.dravarix.game.yiju.helpers;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dravarix.game.yiju.deviceid.DeviceIdService;
import com.dravarix.game.yiju.deviceid.DeviceIdServiceProxy;

public class LenovoDeviceIDHelper {

    private Context context;

    public LenovoDeviceIDHelper(Context context) {
        this.context = context;
    }

    /**
     * Binding is asynchronous: onServiceConnected runs later on the main thread. It is the only
     * place that wraps the binder in a DeviceIdServiceProxy and assigns deviceIdService.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            deviceIdService = new DeviceIdServiceProxy(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    DeviceIdService deviceIdService;
    private boolean bound;

    /**
     * If the bind has not yet completed, deviceIdService is still null, so this returns without
     * invoking the callback. The caller must call again after connection to receive the id.
     */
    public void requestDeviceIds(OaidHelper.OaidCallback callback){
        String packageName = context.getPackageName();
        Intent intent = new Intent();
        intent.setClassName("com.zui.deviceidservice","com.zui.deviceidservice.DeviceidService");
        // bound records whether bindService accepted the request, so later calls reuse the
        // existing binding instead of binding again.
        if (!bound) {
            bound = context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        boolean bindSuccess = bound;
        if (bindSuccess && deviceIdService != null) {
            String oaid = deviceIdService.getOaid();
            deviceIdService.getDefaultId();
            deviceIdService.getPackageId(packageName);
            deviceIdService.getPackageId(packageName);
            if (callback != null){
                callback.OnIdsAvalid(oaid);
            }
        }
    }
}
