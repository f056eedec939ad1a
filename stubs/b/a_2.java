// Stand-in for the CMB pay SDK's CMBApi (not served): a(intent, handler) = handleIntent, a(request) = sendReq.
package b;

import android.content.Intent;

public interface a_2 {
    void a(Intent intent, e_2 handler);

    void a(g_2 request);
}
