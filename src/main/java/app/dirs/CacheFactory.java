/*
 * Contract for building ResultHandler caches. One method targets a file under a FileInfo2 source
 * and the other a bare path, and each takes a timeout and a ConflictPolicy.
 */
package app.dirs;

import app.enums.ConflictPolicy;
import app.model.FileInfo2;
import app.remote2.ResultHandler;

public interface CacheFactory {
    ResultHandler createFileCache(FileInfo2 source, String targetFullPath, long timeoutMillis, ConflictPolicy policy);
    ResultHandler createCache(String path, long timeoutMillis, ConflictPolicy policy);
}
