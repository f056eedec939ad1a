// Stand-in for the CMB pay SDK's CMBEventHandler (not served): a(response) = onResp.
package b;

public interface e_2 {
    void a(h_2 response);
}
