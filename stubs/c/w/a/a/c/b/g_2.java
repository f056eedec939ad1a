// Stand-in for the Weibo SDK 3.x IWeiboShareAPI (not served): b() = registerApp, a() = isWeiboAppInstalled,
// c() = isWeiboAppSupportAPI, a(Intent, Response) = handleWeiboResponse, a(Activity, request) = sendRequest.
package c.w.a.a.c.b;

import android.app.Activity;
import android.content.Intent;

public interface g_2 {
    boolean b();

    boolean a();

    boolean c();

    boolean a(Intent intent, f_2 response);

    boolean a(Activity activity, i_2 request);
}
