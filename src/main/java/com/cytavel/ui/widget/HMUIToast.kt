/*
 * Shows centred toasts from static helpers, either plain text or an icon with optional text. Each
 * helper fills a Builder, builds an instance holding the application context and calls show. show
 * drops empty requests and repeats of the last text and icon within 2000 ms. It then cancels the
 * previous toast, inflates the matching layout and records what it shows in companion state shared
 * by all instances.
 */
package com.cytavel.ui.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import c.p.q.d.e_2

import com.cytavel.ui.R

class HMUIToast private constructor(builder: Builder) {

    var text: String? = ""
    var icon: Int = -1
    var duration: Int = Toast.LENGTH_SHORT
    /**
     * Set in init to the builder's application context, so an instance never keeps the caller's
     * own context.
     */
    var context: Context

    init {
        this.text = builder.text
        this.icon = builder.icon
        this.duration = builder.duration
        this.context = builder.context.applicationContext
    }


    private fun show() {
        // A negative icon with null or empty text means there is nothing to show; an icon with
        // empty text still shows.
        if (icon < 0 && (text == null || text?.isEmpty() == true)) {
            return
        }
        // Example: "Saved" with no icon shown at t=0 is dropped if asked again at t=1500 ms and
        // shown at t=2500 ms. Any change of text or icon shows at once.
        if (lastToast != null && lastText == text && lastIcon == icon) {
            if (System.currentTimeMillis() - lastShowTime < 2000) {
                return
            }
        }

        // Only one toast stays visible, so a different message replaces a toast that is still on
        // screen.
        lastToast?.cancel()
        lastToast = Toast(context).also { toast ->
            toast.duration = duration
            toast.setGravity(Gravity.CENTER, 0, 0)
            val toastContentView: View
            // A negative icon selects the text-only layout, whose root must be a TextView or the
            // cast throws.
            if (icon < 0) {
                toastContentView = LayoutInflater.from(context).inflate(R.layout.hmui_text_toast, null) as TextView
                toastContentView.text = text
            } else {
                toastContentView = LayoutInflater.from(context).inflate(R.layout.hmui_image_toast, null)
                // The !! calls require hmui_image_toast to contain both tv_tip and iv_icon.
                toastContentView.findViewById<TextView>(R.id.tv_tip)!!.apply {
                    this@apply.text = this@HMUIToast.text
                    // The label is hidden when the text is null or empty, leaving only the icon.
                    this@apply.visibility =
                        if (this@HMUIToast.text == null || this@HMUIToast.text?.isEmpty() == true) View.GONE else View.VISIBLE
                }
                toastContentView.findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(icon)
            }
            toast.view = toastContentView
            // Recorded before showing, so the next call's duplicate check compares against this
            // toast.
            lastIcon = icon
            lastText = text
            lastShowTime = System.currentTimeMillis()
            e_2.a(toast)
            toast.show()
        }
    }

    class Builder(var context: Context) {
        var text: String? = ""
        var icon: Int = -1
        var duration: Int = Toast.LENGTH_SHORT

        fun build(): HMUIToast {
            return HMUIToast(this)
        }
    }

    companion object {
        /**
         * Shared by every instance and read and written without any locking.
         */
        private var lastToast: Toast? = null
        private var lastText: String? = ""
        private var lastIcon: Int = -1
        private var lastShowTime: Long = -1

        @JvmStatic
        fun toast(context: Context, text: String?) = build(context) {
            it.text = text
            it.duration = Toast.LENGTH_SHORT
        }.show()

        @JvmStatic
        fun toastFail(context: Context, text: String? = "") = build(context) {
            it.text = text
            it.icon = R.drawable.hmui_pop_icon_failed
            it.duration = Toast.LENGTH_SHORT
        }.show()

        @JvmStatic
        fun toastLong(context: Context, text: String?) = build(context) {
            it.text = text
            it.duration = Toast.LENGTH_LONG
        }.show()


        @JvmStatic
        fun toastSuccess(context: Context, text: String? = "") = build(context) {
            it.text = text
            it.icon = R.drawable.hmui_pop_icon_success
            it.duration = Toast.LENGTH_SHORT
        }.show()

        @JvmStatic
        fun toastWarning(context: Context, text: String? = "") = build(context) {
            it.text = text
            it.icon = R.drawable.hmui_pop_icon_alert
            it.duration = Toast.LENGTH_SHORT
        }.show()

        /**
         * The block configures a fresh Builder, and then build copies its fields into the new
         * instance.
         */
        private inline fun build(context: Context, block: (Builder) -> Unit): HMUIToast {
            val builder = Builder(context)
            block.invoke(builder)
            return builder.build()
        }
    }


}
