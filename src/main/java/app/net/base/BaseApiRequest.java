package app.net.base;

import j.a.a.j.g_2;
import j.a.a.j.h_2;
import lombok.Data;

/**
 * The action is fixed at construction, and each subclass names the response class it expects.
 */
@Data
@h_2(ignoreUnknown = true)
public abstract class BaseApiRequest<Response extends BaseApiResponse> {
    @g_2
    public abstract Class<Response> getResponseClazz();
    public BaseApiRequest(String action) {
        this.action = action;
    }
    public String action;
    public String version;
    public String __sysTag;
}
