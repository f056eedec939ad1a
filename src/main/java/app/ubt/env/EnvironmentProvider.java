/*
 * Supplies an enabled flag and an Android Context to callers.
 */
package app.ubt.env;

import android.content.Context;

public interface EnvironmentProvider {

    boolean isEnabled();

    Context getContext();
}
