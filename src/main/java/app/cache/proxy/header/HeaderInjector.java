package app.cache.proxy.header;

import java.util.Map;

/**
 * Extra request headers for the source request of a url.
 */
public interface HeaderInjector {

    Map<String, String> addHeaders(String url);
}
