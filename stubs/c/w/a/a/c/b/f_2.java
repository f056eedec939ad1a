// Stand-in for the Weibo SDK 3.x IWeiboHandler.Response (not served): a(BaseResponse) = onResponse.
package c.w.a.a.c.b;

public interface f_2 {
    void a(c_2 response);
}
