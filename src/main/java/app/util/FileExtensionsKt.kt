package app.util

import java.io.File

/**
 * Any failure of delete is ignored.
 */
fun File.deleteIfExists() {
    if (exists()) {
        delete()
    }
}

/**
 * Ensures that all parent directories of the file exist.
 *
 * Will create missing parent directories.
 */
fun File.createParentDirectories(): Unit? =
    parentFile?.let {
        if (!it.exists()) {
            it.mkdirs()
        }
    }
