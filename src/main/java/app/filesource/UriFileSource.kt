/*
 * Streams the content behind a Uri into a destination file through the app's content resolver.
 */
package app.filesource

import android.content.Context
import android.net.Uri
import java.io.File

class UriFileSource(private val context: Context, private val sourceFileUri: Uri) : FileSource {

    override fun copyTo(destinationFile: File) {
        // If the resolver opens no stream, nothing is written.
        context.contentResolver.openInputStream(sourceFileUri)?.use { input ->
            destinationFile.outputStream().use { output -> input.copyTo(output) }
        }
    }
}
