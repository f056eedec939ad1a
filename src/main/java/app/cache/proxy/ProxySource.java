/*
 * Defines a data source that reports whether it is fully cached and how many bytes are available,
 * reads at a byte offset, appends bytes, and can be completed and closed.
 */
package app.cache.proxy;

import com.danikula.videocache.ProxyCacheException;

/**
 * 数据源
 *
 */
public interface ProxySource {

    boolean isCached();

    long available() throws ProxyCacheException;

    void close() throws ProxyCacheException;

    void complete() throws ProxyCacheException;

    int readAt(byte[] buffer, long offset, int length) throws ProxyCacheException;

    void write(byte[] buffer, int length) throws ProxyCacheException;

}
