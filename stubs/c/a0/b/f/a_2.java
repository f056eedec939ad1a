// Stand-in for a Tencent Matrix util (obfuscated c.a0.b.f.a_2), see c.a0.b.a_2.
package c.a0.b.f;

public class a_2 {

    public static void b() {
    }
}
