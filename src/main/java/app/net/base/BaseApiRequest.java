/*
 * Base for API request bodies: subclasses pass an action name to the constructor and report their
 * response type, and Jackson ignores unknown fields.
 */
package app.net.base;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class BaseApiRequest<Response extends BaseApiResponse> {
    @JsonIgnore
    public abstract Class<Response> getResponseClazz();
    public BaseApiRequest(String action) {
        this.action = action;
    }
    public String action;
    public String version;
    public String __sysTag;
}
