/*
 * Handles taps on push notifications by choosing a screen from the payload's msg value. The main
 * activity opens when h.a holds for the value or the value lacks the custom scheme prefix.
 * Otherwise, a value ending in moreTask opens the Flutter more task screen with that route, and
 * any other prefixed value is started as a view intent on its parsed URI.
 */
package com.dravarix.game.yiju.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.d;
import com.blankj.utilcode.util.h;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.flutter.FlutterMoreTask;
import com.dravarix.game.yiju.page.main.activity.MainActivity;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.JsonUtils;
import com.xuexiang.xpush.core.receiver.impl.XPushReceiver;
import com.xuexiang.xpush.entity.XPushCommand;
import com.xuexiang.xpush.entity.XPushMsg;

import java.util.Map;

/**
 * 自定义消息推送Receiver
 */
public class CustomPushReceiver extends XPushReceiver {

    @Override
    public void onCommandResult(Context context, XPushCommand message) {
        super.onCommandResult(context, message);
    }

    @Override
    public void onNotificationClick(Context context, XPushMsg msg) {
        super.onNotificationClick(context, msg);
        Log.e("onNotificationClick", "onNotificationClick msg=" + JsonUtils.toJson(msg));
        Map<String, String> keyVale = msg.getKeyValue();
        // Stays empty unless d.b returns true for the key-value map, in which case the msg entry
        // is read.
        String msgText = "";
        if(d.b(keyVale)){
            msgText = keyVale.get("msg");
        }
        if(h.a(msgText) || !msgText.startsWith("juhaoyou://")){
            ClickListenerFactory.startActivity(MainActivity.class);
        }else{
            if(msgText.endsWith("moreTask")){
                // Only the suffix is checked, so any prefixed value ending in moreTask lands here,
                // whatever comes between the prefix and the suffix.
                Intent intent = new Intent(App.getContext(), FlutterMoreTask.class);
                intent.putExtra("route", "moreTask");
                ActivityUtils.startActivity(intent);
            }else{
                ActivityUtils.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(msgText)));
            }

        }
    }
}
