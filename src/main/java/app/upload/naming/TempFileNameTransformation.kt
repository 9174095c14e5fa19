/*
 * Turns a Uri into a temporary file name in three steps. It resolves the Uri's file name,
 * sanitizes it with PathUtils and appends .tmp. For example, a resolved name report.pdf that
 * sanitizing leaves unchanged becomes report.pdf.tmp.
 */
package app.upload.naming

import android.net.Uri
import app.lifecycle2.Transformer
import app.util3.PathUtils

class TempFileNameTransformation(
    private val uriToFileNameTransformation: UriToFileNameTransformation
) : Transformer<Uri, String> {

    override fun transform(from: Uri): String {
        val sanitizedFileName = PathUtils.sanitizeFileName(uriToFileNameTransformation.transform(from))
        return "$sanitizedFileName${TEMP_FILE_EXTENSION}"
    }

    companion object {
        private const val TEMP_FILE_EXTENSION: String = ".tmp"
    }
}
