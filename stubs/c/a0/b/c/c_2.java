// Stand-in for Tencent Matrix's Plugin (obfuscated c.a0.b.c.c_2), see c.a0.b.a_2.
package c.a0.b.c;

public class c_2 {

    private boolean started;

    /** isPluginStarted */
    public boolean d() {
        return started;
    }

    /** start */
    public void f() {
        started = true;
    }
}
