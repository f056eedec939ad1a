package app.cache.proxy.support;

import java.io.File;
import java.io.IOException;

/**
 * Told each time a cache file is used, so it can evict old ones.
 */
public interface DiskUsage {

    void touch(File file) throws IOException;
}
