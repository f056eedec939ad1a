package app.net.base;

import j.a.a.j.h_2;
import lombok.Data;

/**
 * Common envelope holding a status code, a typed payload in data, and a message in msg.
 */
@Data
@h_2(ignoreUnknown = true)
public class BaseApiResponse<T> {
    public int code;
    public T data;
    public String msg;
}
