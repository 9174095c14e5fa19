/*
 * Chooses a cache provider by the entity's runtime type. Local file infos use their own stored
 * path, and other FileInfo values get a path built beneath the cache folder.
 */
package com.belnonex.evmelix.provider.cache;

import com.belnonex.evmelix.core.api.dal.FileInfo;
import com.belnonex.evmelix.core.dal.LocalFileInfo;
import com.belnonex.evmelix.provider.EvmelixPathProvider;
import com.belnonex.evmelix.utils.PathUtils;

public class CacheProviderFactory {
    private final EvmelixPathProvider pathProvider;
    private final PathUtils pathUtils;

    public CacheProviderFactory(EvmelixPathProvider pathProvider, PathUtils pathUtils) {
        this.pathProvider = pathProvider;
        this.pathUtils = pathUtils;
    }

    public <Entity> CacheProvider create(Entity entity) {
        // Checked before the FileInfo branch, so a value matching both types gets the local
        // provider.
        if (entity instanceof LocalFileInfo) {
            return new LocalFileInfoCacheProvider(pathProvider, (LocalFileInfo) entity);
        } else if (entity instanceof FileInfo) {
            return new DefaultFileInfoCacheProvider(pathProvider, pathUtils, (FileInfo) entity);
        }
        // Any other type throws; a null entity fails both instanceof tests, and getClass() then
        // throws NullPointerException instead.
        throw new IllegalArgumentException("Can't create CacheProvider for " + entity.getClass());
    }
}
