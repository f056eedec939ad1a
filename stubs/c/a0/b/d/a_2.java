// Stand-in for Tencent Matrix's Issue (obfuscated c.a0.b.d.a_2), see c.a0.b.a_2.
package c.a0.b.d;

import org.json.JSONObject;

public class a_2 {

    private final String tag;
    private final JSONObject content;

    public a_2(String tag, JSONObject content) {
        this.tag = tag;
        this.content = content;
    }

    /** getContent */
    public JSONObject a() {
        return content;
    }

    /** getTag */
    public String b() {
        return tag;
    }

    @Override
    public String toString() {
        return "tag[" + tag + "] content[" + content + "]";
    }
}
