/*
 * Builds a file URL by joining the account token, a file identifier and the Base64-encoded OAuth
 * access token as query parameters.
 */
package app.media.player

import app.auth.OAuthTokenStorage
import api.Base64Codec
import app.model.FileInfo2
import session.AccountManager
import java.net.URLEncoder

class FileUrlBuilder(private val oAuthPreferenceManager: OAuthTokenStorage) {
    private fun buildIdentifier(fileInfo: FileInfo2): String {
        // Files with a pid are addressed by pid; otherwise the path is URL-encoded as UTF-8.
        return fileInfo.pid?.let { "pid=" + it } ?: ("path=" + URLEncoder.encode(fileInfo.path.toString(), "UTF-8"))
    }

    fun buildFileUrl(sourceInfo: FileInfo2): String {
        val token = AccountManager.getInstance().token
        val encodedToken = Base64Codec.encode(oAuthPreferenceManager.getAccessToken())
        val identifier = buildIdentifier(sourceInfo)
        return token + "file?" + identifier + "&access_token=" + encodedToken
    }
}
