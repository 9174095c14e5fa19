/*
 * Turns a FileInfo2 into a cache key. It builds the file's URL, sets it as the URI of a DataSpec
 * and passes that to media3's default cache key factory.
 */
package app.cache4

import app.lifecycle2.Transformer
import app.model.FileInfo2
import androidx.media3.datasource.DataSpec

internal object CacheKeyFactory: Transformer<Any, Any> {
    override fun transform(from: Any): Any {
        return buildCacheKey2(from as FileInfo2)
    }

    fun buildCacheKey2(info: FileInfo2): String {
        val url = FileUrlFactory.buildUrl(info)
        return androidx.media3.datasource.cache.CacheKeyFactory.DEFAULT.buildCacheKey(DataSpec.Builder().setUri(url).build())
    }
}
