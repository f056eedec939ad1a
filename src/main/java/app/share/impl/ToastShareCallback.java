/*
 * Toasts each share result: types 1 to 4 always show a fixed shared message, and other types show
 * the success or failure string resource.
 */
package app.share.impl;

import android.content.Context;
import android.widget.Toast;

import app.share2.ShareHandler;

import com.dravarix.lib.dorbelix.R;

/**
 * 通用 Toast 分享回调.
 */
public class ToastShareCallback implements ShareHandler.ShareCallback {
  public Context context;

  public ToastShareCallback(Context context) {
    this.context = context;
  }

  @Override
  public void onShareResult(int type, boolean success) {
    // 1-4 为微信好友、朋友圈、QQ好友、QQ空间, 统一提示已分享
    if (type != 2
        && type != 1
        && type != 3
        && type != 4) {
      int strId = success ? R.string.share_success : R.string.share_fail;
      Toast.makeText(context, strId, Toast.LENGTH_LONG).show();
    } else {
      // success is ignored here, so a failed share of types 1 to 4 still shows the shared message.
      Toast.makeText(context, "已分享", Toast.LENGTH_LONG).show();
    }
  }
}
