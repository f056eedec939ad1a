/*
 * FrameLayout subclass that only offers the Context constructor and adds no behavior.
 */
package com.cytavel.codelessubt.view;

import android.content.Context;
import android.widget.FrameLayout;

public class FloatViewContainer extends FrameLayout {
    public FloatViewContainer(Context context) {
        super(context);
    }
}
