package app.filesource

import java.io.File

/**
 * A file's content that can be copied into a local file.
 */
interface FileSource {
    fun copyTo(destinationFile: File)
}
