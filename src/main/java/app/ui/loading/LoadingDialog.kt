/*
 * Creates a loading dialog through its Builder, which sets the layout, cancelability and tip text.
 * The one-argument constructor applies the HMUI tip dialog theme.
 */
package app.ui.loading

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView

import com.cytavel.ui.R

/**
 * Loading dialog with an optional tip text.
 */
class LoadingDialog : Dialog {

    constructor(context: Context) : this(context, R.style.HMUI_TipDialog)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    class Builder(val context: Context) {

        var text: String = "加载中"

        private var cancelable = true

        fun build(): LoadingDialog = LoadingDialog(context).apply {
            setCancelable(cancelable)
            setContentView(R.layout.layout_hmui_loading_dialog)

            // This lookup has to come after setContentView, because the tip view exists only once
            // the layout is inflated.
            val tvTip = findViewById<TextView>(R.id.tv_tip)!!

            tvTip.text = text
            // An empty text hides the tip view entirely.
            tvTip.visibility = if (text.isEmpty()) View.GONE else View.VISIBLE
        }

    }
}
