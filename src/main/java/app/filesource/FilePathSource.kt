/*
 * Copies the file at a path string into a destination file, and logs any copy failure before
 * rethrowing it to the caller.
 */
package app.filesource

import app.log.Log2
import com.google.common.io.Files
import java.io.File
import java.io.IOException

class FilePathSource(private val path: String?) : FileSource {

    override fun copyTo(destinationFile: File) {
        path ?: return

        val sourceFile = File(path)
        // A missing or zero-length source leaves the destination untouched and raises no error.
        if (sourceFile.exists() && sourceFile.length() > 0) {
            try {
                Files.copy(sourceFile, destinationFile)

            } catch (e: IOException) {
                val logTag = FilePathSource::class.java.simpleName
                Log2.errorWithException(logTag, e)
                throw e
            }
        }
    }
}
