// Stand-in for the CMB pay SDK's CMBApiFactory (not served): a(context, appId) = createCMBAPI, a() = destroy.
// Without the SDK the CMB app cannot be reached: every request is answered with an error (code -1).
package b;

import android.content.Context;
import android.content.Intent;

public final class b_2 {
    private b_2() {
    }

    public static a_2 a(Context context, String appId) {
        return new a_2() {
            private e_2 handler;

            @Override
            public void a(Intent intent, e_2 handler) {
                this.handler = handler;
            }

            @Override
            public void a(g_2 request) {
                if (handler != null) {
                    h_2 response = new h_2();
                    response.a = -1;
                    response.b = "CMB pay SDK not available";
                    handler.a(response);
                }
            }
        };
    }

    public static void a() {
    }
}
