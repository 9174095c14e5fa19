package com.dorrero.develop.scanbotlibrary.util.bitmap

import android.content.Context
import java.io.File

/**
 * Deletes files, and folders with everything in them, that the scanner wrote inside the app's own
 * storage; a file outside it is left alone.
 */
class FileRemover(context: Context) {

    private val appDirectories = listOfNotNull(context.filesDir, context.cacheDir).map { it.canonicalPath }

    fun remove(file: File): Boolean {
        val path = file.canonicalPath
        if (appDirectories.none { path.startsWith(it + File.separator) }) return false
        return file.deleteRecursively()
    }
}
