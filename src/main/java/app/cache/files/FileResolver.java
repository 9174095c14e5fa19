/*
 * Contract that resolves a cache key object to a File.
 */
package app.cache.files;

import java.io.File;

public interface FileResolver {
    File resolve(Object cacheKey);
}
