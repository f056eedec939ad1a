/*
 * Button base that wraps each click listener in HMUINoDoubleOnClickListenerWrapper. Each
 * constructor calls the overridable init, which removes the state list animator on Lollipop and
 * later.
 */
package com.cytavel.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.cytavel.ui.view.HMUINoDoubleOnClickListenerWrapper

open class HMUIButton : AppCompatButton {

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(HMUINoDoubleOnClickListenerWrapper(l))
    }

    constructor(context: Context) : super(context) {
        init()
    }

    /**
     * Runs from the superclass constructors, before a subclass's own property initialisers, so
     * overrides must not depend on their fields.
     */
    open fun init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStateListAnimator(null)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }
}
