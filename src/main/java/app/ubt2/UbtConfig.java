/*
 * Settings UbtRecorder reads at init (context, debug flag and upload URL), plus the InfoProvider
 * that buildModel queries for every event.
 */
package app.ubt2;

import android.content.Context;

public abstract class UbtConfig {

    public InfoProvider provider;

    abstract public Context getContext();

    abstract public InfoProvider getProvider();

    abstract public boolean isDebug();

    abstract public String getUserGuid();

    /**
     * Where UBTPostManager posts the event batches.
     */
    abstract public String getUploadUrl();
}
