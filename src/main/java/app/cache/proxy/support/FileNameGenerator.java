/*
 * Maps a source url to its cache file name; ProxyServer's builder uses the md5-based
 * implementation.
 */
package app.cache.proxy.support;

public interface FileNameGenerator {

    String generate(String url);
}
