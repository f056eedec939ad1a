// Stand-in for the Weibo SDK 3.x SendMultiMessageToWeiboRequest (not served): a = transaction, b = multiMessage.
package c.w.a.a.c.b;

import c.w.a.a.c.a_2;

public class i_2 {
    public String a;
    public a_2 b;
}
