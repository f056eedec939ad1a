/*
 * Filled variant of HMUIButton: its init override centres the text and applies the 16sp dimension
 * size, the fill text colour selector and the fill background selector.
 */
package com.cytavel.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity

import androidx.core.content.ContextCompat

import com.cytavel.ui.R

class HMUIFillButton : HMUIButton {

    constructor(context: Context) : super(context)
    override fun init() {
        super.init()
        this.setGravity(Gravity.CENTER)
        // The sp dimension is already resolved to pixels, so setting it in px units keeps the
        // scaled text size from being scaled twice.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.hmui_size_16sp).toFloat())
        // The !! throws during construction if the colour selector cannot be resolved.
        this.setTextColor(ContextCompat.getColorStateList(this.context, R.color.hmui_button_fill_text_selector)!!)
        this.setBackgroundResource(R.drawable.hmui_button_fill_bg_selector)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
