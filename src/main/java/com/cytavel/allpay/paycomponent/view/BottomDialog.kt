/*
 * Dialog that, each time it is shown, removes the decor padding and docks its window full-width at
 * the bottom of the screen, then notifies an optional callback.
 */
package com.cytavel.allpay.paycomponent.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.WindowManager
import com.cytavel.allpay.R

class BottomDialog : Dialog {

    var onShowListener: (() -> Unit)? = null

    @JvmOverloads
    constructor(context: Context, themeResId: Int = R.style.payDialog) : super(context, themeResId)

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener
    ) : super(context, cancelable, cancelListener)

    override fun show() {
        // If the window is null, the safe calls skip the layout steps and the dialog still shows.
        val dialogWindow = this.window
        dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
        dialogWindow?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialogWindow?.setGravity(Gravity.BOTTOM)
        super.show()
        // Invoked after super.show(), so the listener runs once the dialog is already showing.
        onShowListener?.invoke()
    }
}
