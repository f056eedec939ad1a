// Stand-in for the CMB (招商银行) pay SDK's CMBResponse (not served), under its obfuscated name: a = code, b = message.
package b;

public class h_2 {
    public int a;
    public String b;
}
