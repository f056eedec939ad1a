/*
 * Lookup and store of SourceInfo by url; SourceRequest treats a null get as "nothing stored".
 */
package app.cache.proxy.storage;

public interface SourceInfoStorage {

    SourceInfo get(String url);

    void put(String url, SourceInfo sourceInfo);
}
