package c.p.q.d;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import java.lang.reflect.Field;

/**
 * Toast hook called before show(). On Android 7.1 (API 25) a toast whose window token is already
 * gone throws BadTokenException from the toast's internal handler; the handler is wrapped so that
 * exception is dropped. Other versions are left as they are.
 */
public class e_2 {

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
            handlerField.set(tn, new SafeHandler((Handler) handlerField.get(tn)));
        } catch (Exception ignored) {
            // no such fields on this build: nothing to hook
        }
    }

    static final class SafeHandler extends Handler {
        private final Handler inner;

        SafeHandler(Handler inner) {
            this.inner = inner;
        }

        @Override
        public void dispatchMessage(Message msg) {
            try {
                inner.dispatchMessage(msg);
            } catch (WindowManager.BadTokenException ignored) {
                // the window of the toast is gone
            }
        }
    }
}
