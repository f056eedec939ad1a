package c.p.q.d;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast hook called before show(): on Android 7.1 (API 25) a toast whose window token is already
 * gone throws BadTokenException from the toast's handler; the hook wraps that handler so the
 * exception is dropped. Other versions are left alone.
 */
public final class e_2 {

    public static void a(Toast toast) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1) {
            return;
        }
        try {
            Field tnField = Toast.class.getDeclaredField("mTN");
            tnField.setAccessible(true);
            Object tn = tnField.get(toast);
            Field handlerField = tn.getClass().getDeclaredField("mHandler");
            handlerField.setAccessible(true);
            final Handler handler = (Handler) handlerField.get(tn);
            handlerField.set(tn, new Handler(handler.getLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    try {
                        handler.dispatchMessage(msg);
                    } catch (WindowManager.BadTokenException ignored) {
                    }
                }
            });
        } catch (Exception ignored) {
        }
    }
}
