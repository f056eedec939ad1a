/*
 * Reports share failures as in-process local broadcasts with the action from ShareConstants and
 * the extras errorCode and shareType. sendShareFailure fixes the error code at -1, and
 * createErrorHandler wraps it as an Rx error consumer.
 */
package error;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import share.ShareConstants;

import io.reactivex.functions.Consumer;

public class ShareErrors {

    public static void sendShareFailure(Context ctx, int shareType) {
        broadcastShareError(ctx, shareType, -1);
    }

    public static Consumer<Throwable> createErrorHandler(final Context ctx,
            final int shareType) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The throwable is ignored, and failure is reported only for an Activity that is
                // not finishing; otherwise nothing is sent.
                if (!(ctx instanceof Activity)) {
                    return;
                }

                Activity activity = (Activity) ctx;
                if (activity.isFinishing()) {
                    return;
                }

                sendShareFailure(ctx, shareType);
            }
        };
    }

    public static void broadcastShareError(Context ctx, int shareType, int errorCode) {
        Intent intent = new Intent();
        intent.setAction(ShareConstants.RECEIVER_ACTION);
        intent.putExtra("errorCode", errorCode);
        intent.putExtra("shareType", shareType);
        LocalBroadcastManager.getInstance(ctx).sendBroadcast(intent);
    }

}
