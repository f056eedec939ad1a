package app.init;

import android.content.Context;

import app.util.DeviceUtils2;

import com.umeng.commonsdk.UMConfigure;

/**
 * Registers the app with Umeng analytics. The app key is left to Umeng, which reads it from the
 * manifest meta-data UMENG_APPKEY; the channel is the app's channel.
 */
public class UmengInitializer {

    public void init(Context context, boolean production) {
        UMConfigure.setLogEnabled(!production);
        UMConfigure.init(context, null, DeviceUtils2.getChannel(context), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    public static void preInit(Context context, boolean production) {
        UMConfigure.preInit(context, null, DeviceUtils2.getChannel(context));
    }
}
