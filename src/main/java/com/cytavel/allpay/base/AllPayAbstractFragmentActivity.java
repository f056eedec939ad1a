/*
 * Base activity that gives each instance a coroutine scope, created in onCreate and cancelled in
 * onDestroy, and that writes no instance state.
 */
package com.cytavel.allpay.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.scope.AppCoroutineScope;

public abstract class AllPayAbstractFragmentActivity extends AppCompatActivity {

    /**
     * resourceManager is null until onCreate runs, so it must not be used before then.
     */
    public AppCoroutineScope resourceManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resourceManager = new AppCoroutineScope();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops work launched through resourceManager once the activity is
        // destroyed.
        resourceManager.cancel();
    }

    /**
     * DO NOT SAVE INSTANCE STATE.
     *
     * @param outState Bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // DO NOTHING
    }
}
