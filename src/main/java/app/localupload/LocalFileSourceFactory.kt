/*
 * Picks how a local file is read from its Uri. Content-scheme Uris go through a UriFileSource that
 * uses the context, and all others through a FilePathSource built from the Uri path.
 */
package app.localupload

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.filesource.FilePathSource
import app.filesource.FileSource
import app.filesource.UriFileSource

class LocalFileSourceFactory(private val context: Context) {
    fun createFileSource(sourceFileUri: Uri): FileSource {
        return if (sourceFileUri.scheme == ContentResolver.SCHEME_CONTENT) {
            UriFileSource(context, sourceFileUri)
        } else {
            FilePathSource(sourceFileUri.path)
        }
    }
}
