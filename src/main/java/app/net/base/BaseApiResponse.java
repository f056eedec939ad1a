/*
 * Generic API response envelope holding a status code, a typed data payload and a message, with
 * unknown JSON fields ignored.
 */
package app.net.base;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseApiResponse<T> {
    public int code;
    public T data;
    public String msg;
}
