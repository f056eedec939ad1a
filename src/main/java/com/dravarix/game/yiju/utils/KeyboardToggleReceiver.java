/*
 * Result receiver that calls KeyboardToggle.toggleKeyboard whenever an input method reports the
 * keyboard hidden, whether newly or already.
 */
package com.dravarix.game.yiju.utils;

import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import app.util.KeyboardToggle;

public final class KeyboardToggleReceiver extends ResultReceiver {
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            KeyboardToggle.toggleKeyboard();
        }
    }

    protected KeyboardToggleReceiver() {
        // A null handler makes onReceiveResult run on whichever thread sends the result.
        super(null);
    }
}
