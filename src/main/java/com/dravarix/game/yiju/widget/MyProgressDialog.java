/*
 * Spinner-style ProgressDialog that the Back key can cancel but an outside touch cannot.
 */
package com.dravarix.game.yiju.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class MyProgressDialog extends ProgressDialog {

    public MyProgressDialog(Context context) {
        super(context);
        this.setProgressStyle(STYLE_SPINNER);//设置进度条风格，风格为圆形，旋转的
        this.setCancelable(true);//设置进度条是否可以按退回键取消
        this.setCanceledOnTouchOutside(false);//设置点击进度对话框外的区域对话框不消失
    }

}
