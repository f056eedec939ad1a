// Stand-in for Tencent Matrix's MatrixLog (obfuscated c.a0.b.f.b_2), see c.a0.b.a_2. Logs to Logcat.
package c.a0.b.f;

import android.util.Log;

public class b_2 {

    /** setMatrixLogImp */
    public static void a(Object logImp) {
    }

    /** i */
    public static void c(String tag, String msg) {
        Log.i(tag, msg);
    }
}
