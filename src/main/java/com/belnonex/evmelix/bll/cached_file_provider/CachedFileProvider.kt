/*
 * Declares a lookup from some content to a local cached file, or null.
 */
package com.belnonex.evmelix.bll.cached_file_provider

import java.io.File

interface CachedFileProvider<in Content> {
    fun provide(content: Content): File?
}
