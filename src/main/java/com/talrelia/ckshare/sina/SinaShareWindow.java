/*
 * Activity that drives a WeiboShareHandler from its launching intent and reports the outcome by
 * local broadcast with shareType 3. onCreate and onNewIntent pass each intent to
 * handleWeiboResponse with this activity as the target. The callback a then maps status 0, 1 and 2
 * to errorCode 0, -2 and -1 before finishing. For request code 765, a cancelled result finishes at
 * once. Any other result finishes after a one-second delay posted on the shared handler, which
 * onDestroy cancels.
 */
package com.talrelia.ckshare.sina;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import share.ShareConstants;
import share.ShareUtils;
import callback.ShareFinishListener;
import weibo.WeiboShareHandler;
import c.w.a.a.c.b.c_2;
import c.w.a.a.c.b.f_2;

import com.talrelia.ckshare.ShareInfo;

public class SinaShareWindow extends Activity implements f_2, ShareFinishListener {

	public WeiboShareHandler sinaShare;// 新浪分享
	public ShareInfo shareInfo;
	public Handler handler = new Handler();

	public Runnable finishRunnable = new Runnable() {

		@Override
		public void run() {
			finishIfRunning();
		}
	};

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, 0);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results for other request codes are ignored here.
		if (requestCode == 765) {
			if (resultCode == RESULT_CANCELED) {
				finishIfRunning();
			} else {
				// The delayed finish goes through finishIfRunning, so it does nothing if the
				// activity has already finished in the meantime.
				handler.postDelayed(finishRunnable, 1000);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ShareUtils.setTransparentStatusBar(this);
		super.onCreate(savedInstanceState);
		String sinaAppId = getIntent().getStringExtra("sinaAppId");
		shareInfo = getIntent().getParcelableExtra("shareInfo");
		int shareType = getIntent().getIntExtra("shareType", -1);
		sinaShare = new WeiboShareHandler(this, sinaAppId);
		sinaShare.handleWeiboResponse(getIntent(), this);
		sinaShare.setCallback(this);
		sinaShare.setShareInfo(shareInfo);
		sinaShare.shareByType(shareType);
	}

	// 分享回调监听器
	@Override
	public void a(c_2 response) {
		if (response != null) {
			// Any other status sends no broadcast, yet the activity still finishes below, as it
			// also does for a null response.
			switch (response.b) {
			case 0:
				sendResult(0);
				break;
			case 1:
				sendResult(-2);
				break;
			case 2:
				sendResult(-1);
				break;

			default:
				break;
			}
		}
		finish();

	}

	/**
	 * Receivers of RECEIVER_ACTION can tell this result from the QQ one by shareType 3.
	 */
	public final void sendResult(int errorCode) {
		Intent intent = new Intent();
		intent.setAction(ShareConstants.RECEIVER_ACTION);
		intent.putExtra("shareType", 3);
		intent.putExtra("errorCode", errorCode);
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the pending runnable keeps it from calling finish after the activity is
		// destroyed.
		handler.removeCallbacks(finishRunnable);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Responses delivered to an already running instance arrive here and go to the same
		// handler.
		sinaShare.handleWeiboResponse(intent, this);
	}

	@Override
	public void onShareFinished() {
		finish();
	}

	public final void finishIfRunning() {
		// Both the cancel branch and the delayed runnable reach here, so this check keeps finish
		// from running twice.
		if (!isFinishing()) {
			finish();
		}
	}
}
