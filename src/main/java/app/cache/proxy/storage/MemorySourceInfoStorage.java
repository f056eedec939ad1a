/*
 * Holds source infos in a ConcurrentHashMap keyed by url, so reader and request threads can put
 * and get at the same time; nothing outlives the process.
 */
package app.cache.proxy.storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps source infos for the life of the process.
 */
public class MemorySourceInfoStorage implements SourceInfoStorage {

    private final Map<String, SourceInfo> infos = new ConcurrentHashMap<>();

    @Override
    public SourceInfo get(String url) {
        // Returns null for an unknown url, which SourceRequest replaces with an UNKNOWN-length
        // info.
        return infos.get(url);
    }

    @Override
    public void put(String url, SourceInfo sourceInfo) {
        infos.put(url, sourceInfo);
    }
}
