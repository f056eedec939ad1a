/*
 * Horizontal row of two TextViews built in code: a first label and a clickable last label, each
 * with its own colour and a 14sp dimension text size. setText fills both labels at once.
 * setLastTextOnClickListener attaches a listener only to the last label, wrapped in
 * HMUINoDoubleOnClickListenerWrapper.
 */
package com.cytavel.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cytavel.ui.R
import com.cytavel.ui.view.HMUINoDoubleOnClickListenerWrapper

class HMUIPartClickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var firstTextView: TextView
    lateinit var lastTextView: TextView

    /**
     * The views are added in creation order, so the first label always comes before the last one
     * in the row.
     */
    init {
        orientation = HORIZONTAL
        firstTextView = TextView(context).apply {
            addView(this)
            setTextColor(
                ContextCompat.getColor(this.context, R.color.hmui_part_click_view_first_text_color)
            )
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, this.resources.getDimensionPixelSize(R.dimen.hmui_size_14sp).toFloat()
            )
        }
        lastTextView = TextView(context).apply {
            addView(this)
            setTextColor(
                ContextCompat.getColor(this.context, R.color.hmui_part_click_view_last_text_color)
            )
            isClickable = true
            this.setTextSize(
                TypedValue.COMPLEX_UNIT_PX, this.resources.getDimensionPixelSize(R.dimen.hmui_size_14sp).toFloat()
            )
        }
    }

    /**
     * Only the last label gets the listener; clicks on the first label or on the row itself are
     * not handled here.
     */
    fun setLastTextOnClickListener(l: OnClickListener?) = lastTextView.setOnClickListener(
        HMUINoDoubleOnClickListenerWrapper(l)
    )

    fun setText(first: CharSequence, last: CharSequence) {
        firstTextView.text = first
        lastTextView.text = last
    }
}
