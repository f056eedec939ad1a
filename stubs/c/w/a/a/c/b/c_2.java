// Stand-in for the Weibo SDK 3.x BaseResponse (not served): b = errCode (0 ok, 1 cancel, 2 fail).
package c.w.a.a.c.b;

public class c_2 {
    public int b;
}
