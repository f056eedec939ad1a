/*
 * Receives WeChat callbacks. The API object created in onCreate gets the intent through
 * handleIntent, and so does a reused instance in onNewIntent; handleIntent then calls onReq or
 * onResp. A show-message request opens the link carried in the message and closes the page. A
 * response is rebroadcast locally with its error code, and the activity finishes.
 */
package com.dravarix.game.yiju.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import share.ShareConstants;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享回调
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    /**
     * Every close path in this class goes through here, so none of them animates.
     */
    @Override
    public void finish() {
        super.finish();
        // 消除动画
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wxApi.unregisterApp();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning the latest intent for this reused instance.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX: {
            }
            break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX: {
                handleShowMessage((ShowMessageFromWX.Req) req);
            }
            break;
            default: {
            }
            break;
        }
    }

    /**
     * 打开来自微信的消息中携带的链接，然后关闭页面。
     */
    public final void handleShowMessage(ShowMessageFromWX.Req req) {
        WXMediaMessage wxMsg = req.message;
        if (wxMsg == null) {
            finish();
            return;
        }
        try {
            if (!TextUtils.isEmpty(wxMsg.messageExt)) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(wxMsg.messageExt));
                // The browsable category, together with the cleared component and selector, makes
                // the intent resolve only by action and URI, not to a specific target.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                startActivity(intent);
            }
        } catch (Exception e) {
        } finally {
            // Runs whether or not the link opened, so a bad URI or a missing handler, swallowed by
            // the empty catch, still closes the page.
            finish();
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        Intent intent = new Intent();
        // Receivers registered with LocalBroadcastManager for this action get errorCode and
        // shareType 1; nothing reaches other apps.
        intent.setAction(ShareConstants.RECEIVER_ACTION);
        intent.putExtra("errorCode", errCode);
        intent.putExtra("shareType", 1);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }
}
