/*
 * Turns a DataSpec into a cache key: DEFAULT takes the spec's key when non-null, otherwise its URI
 * string.
 */
package app.cache7;

import androidx.media3.datasource.DataSpec;

public interface CacheKeyFactory {

    CacheKeyFactory DEFAULT = CacheKeyFactory::defaultBuildCacheKey;

    String buildCacheKey(DataSpec dataSpec);

    private static String defaultBuildCacheKey(DataSpec dataSpec) {
        return dataSpec.key != null ? dataSpec.key : dataSpec.uri.toString();
    }
}
