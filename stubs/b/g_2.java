// Stand-in for the CMB pay SDK's CMBRequest (not served): a = merchant id, b = order id, c = h5 jump url,
// d = pay app id, e = method flag.
package b;

public class g_2 {
    public String a;
    public String b;
    public String c;
    public String d;
    public boolean e;
}
