/*
 * Contract for locating an entity's cached file and its thumbnail folder.
 */
package com.belnonex.evmelix.provider.cache;

import java.io.File;

public interface CacheProvider {
    String SEPARATOR = File.separator;

    File getCacheFile();

    File getFileThumbnailFolder();
}
