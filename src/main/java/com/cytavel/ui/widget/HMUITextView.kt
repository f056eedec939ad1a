/*
 * AppCompatTextView subclass with no added behaviour; @JvmOverloads gives Java callers and XML
 * inflation the one-, two- and three-argument constructors.
 */
package com.cytavel.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

open class HMUITextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr)
