// Stand-in for Tencent Matrix's DefaultPluginListener (obfuscated c.a0.b.c.a_2), see c.a0.b.a_2.
package c.a0.b.c;

import android.content.Context;

public class a_2 {

    public a_2(Context context) {
    }

    public void onReportIssue(c.a0.b.d.a_2 issue) {
    }
}
