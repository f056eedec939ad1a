// Stand-in for the Weibo SDK 3.x WeiboShareSDK (not served): a(Context, appKey) = createWeiboAPI. Without the
// SDK the Weibo app counts as not installed, so no share is sent.
package c.w.a.a.c.b;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class m {
    private m() {
    }

    public static g_2 a(Context context, String appKey) {
        return new g_2() {
            @Override
            public boolean b() {
                return false;
            }

            @Override
            public boolean a() {
                return false;
            }

            @Override
            public boolean c() {
                return false;
            }

            @Override
            public boolean a(Intent intent, f_2 response) {
                return false;
            }

            @Override
            public boolean a(Activity activity, i_2 request) {
                return false;
            }
        };
    }
}
