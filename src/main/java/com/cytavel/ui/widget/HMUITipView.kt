/*
 * LinearLayout with the three standard view constructors and icon type constants, and no added
 * layout behaviour.
 */
package com.cytavel.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class HMUITipView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Only ICON_TYPE_NOTHING is const; Java reads the other two through the Companion getters.
     */
    companion object {
        const val ICON_TYPE_NOTHING = 0
        val ICON_TYPE_SUCCESS = 1
        val ICON_TYPE_INFO = 2
    }
}
