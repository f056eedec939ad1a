/*
 * Lives only long enough for the WeChat SDK to parse the incoming intent and call onReq or onResp.
 * onCreate and onNewIntent both pass the intent to the same API object.
 */
package com.dravarix.game.yiju.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.pay.wechat.WeChatPay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's pay result screen: hands the result to WeChatPay as the local broadcast
 * "com.dalbelio.paymoudle.pay.finish" with the WeChat error code as resultCode.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the app id WeChatPay registered the request under
        wxApi = WXAPIFactory.createWXAPI(this, WeChatPay.appId, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest callback when the existing activity is reused
        // rather than created again.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Intent intent = new Intent("com.dalbelio.paymoudle.pay.finish");
            intent.putExtra("resultCode", resp.errCode);
            // Only receivers registered through LocalBroadcastManager in this process see it;
            // receivers registered with Context.registerReceiver do not.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        // Runs for every response type, so responses that are not payments also close the screen,
        // without sending any broadcast.
        finish();
    }
}
