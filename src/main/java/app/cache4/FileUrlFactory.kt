/*
 * Builds a file URL for a FileInfo2 from the account token followed by a /file query string, then
 * normalizes the slashes.
 */
package app.cache4

import com.belnonex.evmelix.core.utils.UrlUtils
import app.lifecycle2.Transformer
import app.model.FileInfo2
import session.AccountManager

internal object FileUrlFactory: Transformer<Any, Any> {
    override fun transform(from: Any): Any {
        return buildUrl(from as FileInfo2)
    }

    private fun buildQuery(info: FileInfo2): String {
        val id = info.pid
        // A non-null pid takes precedence, so pid 7 gives "pid=7". The encoded path is used only
        // when pid is null.
        return id?.let { "pid=$it" } ?: "path=${UrlUtils.encodePath(info.path)}"
    }

    fun buildUrl(info: FileInfo2): String {
        return UrlUtils.normalizeSlashesInUrl("${AccountManager.getInstance().getToken()}/file?${buildQuery(info)}")
    }
}
