/*
 * Builds CachedDirectorySource result handlers that resolve a target file name inside a directory.
 * Both methods split the target path into a directory part and a file name with PathUtils, then
 * choose a directory key and a content source. Each passes the timeout as milliseconds, the
 * conflict policy, the shared storage client and a new CreateFileResponseMapper to the handler.
 */
package app.dirs;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.descriptor2.PathDescriptor;
import app.enums.ConflictPolicy;
import app.model.FileInfo2;
import app.remote.api.ServiceLocator;
import app.remote2.ResultHandler;
import app.util3.PathUtils;
import contracts.CompositeContract;
import contracts.DirectoryPathSource;
import contracts.FileSource;
import contracts.PidMappedSource;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DefaultCacheFactory implements CacheFactory {
    private final ApiClientWrapper storage;
    private final ServiceLocator client;

    public DefaultCacheFactory(ApiClientWrapper storage, ServiceLocator client) {
        this.storage = storage;
        this.client = client;
    }

    @Override
    public ResultHandler createFileCache(FileInfo2 source, String targetFullPath, long timeoutMillis, ConflictPolicy policy) {
        final String targetFileName = PathUtils.getFileName(targetFullPath);
        final String path = PathUtils.getDirectoryPath(targetFullPath);
        final PathDescriptor key;
        final CompositeContract file;
        // With no directory part, the source path itself is the key and FileSource reads it.
        // Otherwise the directory is joined onto the source path and DirectoryPathSource resolves
        // it; for example, a source path of /root and a directory of photos give the key
        // /root/photos.
        if (path.isEmpty()) {
            key = new PathDescriptor(source.getPath());
            file = new FileSource(source);
        } else {
            key = new PathDescriptor(new File(source.getPath(), path).getPath());
            file = new DirectoryPathSource(source, path);
        }
        return new CachedDirectorySource(key, file, targetFileName, timeoutMillis,
                TimeUnit.MILLISECONDS, policy, storage, (app.decode.Transformer) new CreateFileResponseMapper());
    }

    @Override
    public ResultHandler createCache(String path, long timeoutMillis, ConflictPolicy policy) {
        // Here the key is only the directory part, with no source prefix, and PidMappedSource
        // looks that directory up through the service locator.
        final String dirPath = PathUtils.getDirectoryPath(path);
        final String targetFileName = PathUtils.getFileName(path);

        return new CachedDirectorySource(new PathDescriptor(dirPath),
                new PidMappedSource(dirPath, client), targetFileName, timeoutMillis,
                TimeUnit.MILLISECONDS, policy, storage, (app.decode.Transformer) new CreateFileResponseMapper());
    }
}
