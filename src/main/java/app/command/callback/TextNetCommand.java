/*
 * Command type whose NetCallback receives a context after a connectivity check.
 */
package app.command.callback;

import android.content.Context;

public interface TextNetCommand extends Command {

    interface NetCallback {

        void textNetCallback(Context context);
    }
}
