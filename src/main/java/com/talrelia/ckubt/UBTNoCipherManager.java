/*
 * Singleton that sets up DBFlow on the application context with the ckubtGeneratedDatabaseHolder
 * database holder.
 */
package com.talrelia.ckubt;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.ckubtGeneratedDatabaseHolder;

public class UBTNoCipherManager {

    public static UBTNoCipherManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    private static class SingleHolder {
        private static final UBTNoCipherManager INSTANCE = new UBTNoCipherManager();
    }

    private UBTNoCipherManager() {
    }


    public void init(Context context) {
        Context applicationContext = context.getApplicationContext();
        // openDatabasesOnInit opens the databases during FlowManager.init instead of on the first
        // query, so the opening happens on the calling thread.
        FlowConfig config = new FlowConfig.Builder(applicationContext)
                .addDatabaseHolder(ckubtGeneratedDatabaseHolder.class)
                .openDatabasesOnInit(true)
                .build();
        FlowManager.init(config);
    }
}
