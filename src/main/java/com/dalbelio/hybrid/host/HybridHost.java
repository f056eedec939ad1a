package com.dalbelio.hybrid.host;

import android.content.Intent;

/**
 * The screen part (fragment or activity) that hosts a hybrid WebView.
 */
public interface HybridHost {
    Object getHostObject();

    void startActivityForResult(Intent intent, int requestCode);
}
