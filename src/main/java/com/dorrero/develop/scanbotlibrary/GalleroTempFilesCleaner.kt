package com.dorrero.develop.scanbotlibrary

import com.dorrero.develop.scanbotlibrary.util.bitmap.FileRemover

/**
 * Removes the files the scanner left in its temporary folder.
 */
class GalleroTempFilesCleaner(
    private val galleroFileProvider: GalleroFileProvider,
    private val fileRemover: FileRemover
) {

    fun clean() {
        galleroFileProvider.galleroTempOperationsDirectory.listFiles()?.forEach { fileRemover.remove(it) }
    }
}
