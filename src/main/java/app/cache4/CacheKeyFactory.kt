package app.cache4

import app.lifecycle2.Transformer
import app.model.FileInfo2
import P0.g_2
import Q0.b_2

internal object CacheKeyFactory: Transformer {
    override fun transform(from: Any): Any {
        return buildCacheKey2(from as FileInfo2)
    }

    /**
     * The key is derived from the file's URL, so it follows the account token and the pid or path
     * chosen in FileUrlFactory.
     */
    fun buildCacheKey2(info: FileInfo2): String {
        val url = FileUrlFactory.buildUrl(info)
        return b_2.a.c(g_2.b_2().j(url).a())
    }
}
