/*
 * Holds what is needed to build a proxy task for a url: the directory for cached files, how a url
 * maps to a file name, the disk usage policy, the source-info storage and the header injector.
 */
package app.cache.proxy;

import app.cache.proxy.header.HeaderInjector;
import app.cache.proxy.storage.SourceInfoStorage;
import app.cache.proxy.support.DiskUsage;
import app.cache.proxy.support.FileNameGenerator;

import java.io.File;

/**
 * 代理配置信息
 *
 */
public class ProxyCacheConfig {

    public final File cacheDir;
    public final FileNameGenerator fileNameGenerator;
    public final DiskUsage diskUsage;
    public final SourceInfoStorage sourceInfoStorage;
    public final HeaderInjector headerInjector;

    public ProxyCacheConfig(File cacheDir, FileNameGenerator fileNameGenerator, DiskUsage diskUsage,
                     SourceInfoStorage sourceInfoStorage, HeaderInjector headerInjector) {
        this.cacheDir = cacheDir;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.sourceInfoStorage = sourceInfoStorage;
        this.headerInjector = headerInjector;
    }

    /**
     * The file is cacheDir joined with the name fileNameGenerator returns, so the cache location
     * of a url depends only on that generator.
     */
    public File getCacheFile(String url) {
        String fileName = fileNameGenerator.generate(url);
        return new File(cacheDir, fileName);
    }

}
