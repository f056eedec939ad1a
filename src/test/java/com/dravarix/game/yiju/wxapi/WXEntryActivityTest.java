/*
 * Feeds WXEntryActivity an intent shaped like a share response from the messaging SDK. It listens
 * on the local broadcast manager for what the activity sends on. The error code -2 must reach the
 * receiver under errorCode with a shareType of 1, and the entry activity must finish.
 */
package com.dravarix.game.yiju.wxapi;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import share.ShareConstants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J30: WeChat's share answer reaches the app as a local broadcast with its error code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WXEntryActivityTest {

    @Test
    public void shareAnswerIsBroadcast() {
        // A one-slot array lets the anonymous receiver hand the intent back, since a captured
        // local variable cannot be reassigned.
        final Intent[] got = new Intent[1];
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got[0] = intent;
            }
        }, new IntentFilter(ShareConstants.RECEIVER_ACTION));

        // what WeChat sends back after a share: a SendMessageToWX answer with its checksum
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // toBundle writes the response fields, including this error code, into the extras the
        // activity reads.
        resp.errCode = -2;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // Besides the response bundle, the intent carries the SDK's message extras: command type
        // 2, the content, version and sending package, and a value computed from those three.
        Intent intent = new Intent().putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_wxapi_command_type", 2)
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));

        // Only create() runs, which the assertions below show is enough for the activity to handle
        // its intent and finish.
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class, intent).create().get();
        // LocalBroadcastManager delivers through a main-thread handler, so the receiver runs only
        // once the looper is idled.
        ShadowLooper.idleMainLooper();

        assertEquals(-2, got[0].getIntExtra("errorCode", 0));
        assertEquals(1, got[0].getIntExtra("shareType", 0));
        assertTrue(activity.isFinishing());
    }
}
