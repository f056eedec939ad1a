package app.cache.proxy.storage;

/**
 * What is known about a source url: its length (-1 when the server gives none) and mime type.
 */
public class SourceInfo {

    public final String url;
    public final long length;
    public final String mime;

    public SourceInfo(String url, long length, String mime) {
        this.url = url;
        this.length = length;
        this.mime = mime;
    }
}
