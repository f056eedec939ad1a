/*
 * Fills the shared request fields, one method per setter interface, from two sources. One is a
 * value read once from DeviceIdProvider at construction; the other is NetCore.instance's config,
 * read again on every call. fillAll runs all seven fills in a fixed order. Each method accepts
 * only the interface it needs, so it also works on objects that are not BaseRequest.
 */
package net.rentarex.params;

import android.content.Context;

import androidx.annotation.NonNull;

import app.net.sign.ActionName;
import app.net.sign.BaseRequest;
import app.net.sign.NetCore;
import app.device.DeviceIdProvider;

public class ParamsFiller {

    public final String deviceId;

    public ParamsFiller(Context context) {
        // Read once here; every request's version field receives this same stored value.
        deviceId = DeviceIdProvider.getVersion(context);
    }

    public void fillAll(@NonNull BaseRequest request) {
        fillVersion(request);
        fillSystemCode(request);
        fillAction(request);
        fillToken(request);
        fillTicket(request);
        fillClientId(request);
        fillSysTag(request);
    }

    public void fillVersion(VersionSetter request) {
        request.setVersion(deviceId);
    }

    public void fillAction(ActionSetter request) {
        Class<?> clazz = request.getClass();
        ActionName annotation = clazz.getAnnotation(ActionName.class);
        // A request class without @ActionName keeps its current action, which is still null during
        // BaseRequest construction.
        if (annotation != null) {
            request.setAction(annotation.value());
        }
    }

    public void fillToken(TokenSetter request) {
        // The config is fetched on each call, so requests built later pick up any change in the
        // client info.
        request.setToken(NetCore.instance.getConfig().getClientInfo().getChannelTag());
    }

    public void fillTicket(TicketSetter request) {
        request.setTicket(NetCore.instance.getConfig().getClientInfo().getDeviceTag());
    }

    public void fillClientId(ClientIdSetter request) {
        request.setClientId(NetCore.instance.getConfig().getClientInfo().getAppTag());
    }

    public void fillSystemCode(SystemCodeSetter request) {
        request.setSystemCode(NetCore.instance.getConfig().getSystemCode());
    }

    public void fillSysTag(SysTagSetter request) {
        request.set__sysTag(NetCore.instance.getConfig().getSysTag());
    }

}
