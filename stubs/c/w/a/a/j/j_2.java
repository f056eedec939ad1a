// Stand-in for the Weibo SDK 3.x Utility (not served): a() = generateGUID.
package c.w.a.a.j;

import java.util.UUID;

public final class j_2 {
    private j_2() {
    }

    public static String a() {
        return UUID.randomUUID().toString();
    }
}
