/*
 * Activity that reads share parameters from its launching intent, hands them to a QqShareHandler
 * and reports the outcome by local broadcast. onCreate registers this activity as both the
 * IUiListener and the ShareFinishListener before calling shareByType. Results then arrive through
 * onComplete, onCancel or onError. Each of these broadcasts RECEIVER_ACTION with shareType 2 and
 * an errorCode of 0, -2 or -1, then finishes. onActivityResult forwards every result to the
 * handler.
 */
package com.talrelia.ckshare.qq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import share.ShareConstants;
import share.ShareUtils;
import callback.ShareFinishListener;
import qq.QqShareHandler;

import com.talrelia.ckshare.ShareInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class QQShareWindow extends Activity implements IUiListener, ShareFinishListener {

	public QqShareHandler qqShare;// QQ分享

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ShareUtils.setTransparentStatusBar(this);
		super.onCreate(savedInstanceState);
		String qqAppId = getIntent().getStringExtra("qqAppId");
		ShareInfo shareInfo = getIntent().getParcelableExtra("shareInfo");
		boolean isQZone = getIntent().getBooleanExtra("isQZone", false);
		// Defaults to -1 when the launching intent carries no shareType.
		int shareType = getIntent().getIntExtra("shareType", -1);
		qqShare = new QqShareHandler(this, qqAppId);
		qqShare.setShareInfo(shareInfo);
		// The casts only make explicit which of this activity's two interfaces is being
		// registered.
		qqShare.setListener((IUiListener) this);
		qqShare.setCallback((ShareFinishListener) this);
		qqShare.shareByType(isQZone, shareType);
	}

	@Override
	public void onCancel() {
		Intent intent=new Intent();
		intent.setAction(ShareConstants.RECEIVER_ACTION);
		intent.putExtra("errorCode", -2);
		intent.putExtra("shareType", 2);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		finish();
	}

	@Override
	public void onComplete(Object response) {
		Intent intent=new Intent();
		intent.setAction(ShareConstants.RECEIVER_ACTION);
		intent.putExtra("errorCode", 0);
		intent.putExtra("shareType", 2);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		finish();
	}

	@Override
	public void finish() {
		super.finish();
		// Passing 0, 0 turns off the closing animation, so the window vanishes without a
		// transition.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onError(UiError error) {
		Intent intent=new Intent();
		intent.setAction(ShareConstants.RECEIVER_ACTION);
		intent.putExtra("errorCode", -1);
		intent.putExtra("shareType", 2);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		finish();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result goes to the handler after the platform's own handling, whatever the request
		// code.
		qqShare.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onShareFinished() {
		finish();
	}

}
