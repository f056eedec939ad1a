/*
 * Receives WeChat SDK callbacks and passes their results on to the app. onCreate builds the API
 * object and hands it the launching intent, and onNewIntent hands it each later intent. The SDK
 * then calls onReq, which does nothing, or onResp, which sends the error code as a local broadcast
 * and closes the screen. onDestroy unregisters the same API object.
 */
package com.talrelia.ckshare.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import share.ShareAppIds;
import share.ShareConstants;
import share.ShareUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ShareUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);

        wxApi = WXAPIFactory.createWXAPI(this, ShareAppIds.wxAppId, false);
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wxApi.unregisterApp();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replaces the stored intent so that later getIntent calls return this one instead of the
        // launching intent.
        this.setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

        int error = baseResp.errCode;

        Intent mIntent = new Intent();
        mIntent.setAction(ShareConstants.RECEIVER_ACTION);
        mIntent.putExtra("errorCode", error);
        // The value 1 is sent with every response from this activity.
        mIntent.putExtra("shareType", 1);

        LocalBroadcastManager.getInstance(this).sendBroadcast(mIntent);

        // Closes after each response, and the finish override removes the exit animation.
        finish();

    }
}
