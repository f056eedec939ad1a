// Stand-in for Tencent Matrix's TracePlugin (obfuscated c.a0.b.e.a_2), see c.a0.b.a_2.
package c.a0.b.e;

public class a_2 extends c.a0.b.c.c_2 {

    public a_2(c.a0.b.e.b.a_2 traceConfig) {
    }
}
