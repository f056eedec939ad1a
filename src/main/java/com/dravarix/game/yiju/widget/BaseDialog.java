/*
 * Plain Dialog that also acts as a View.OnClickListener; its onClick body does nothing.
 */
package com.dravarix.game.yiju.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class BaseDialog extends Dialog implements View.OnClickListener {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    public void onClick(View v) {

    }
}
