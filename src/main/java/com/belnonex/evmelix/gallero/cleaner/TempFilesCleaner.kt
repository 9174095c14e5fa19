/*
 * Calls deleteRecursively on each of the four directories the file provider returns, in order:
 * pictures, cropped pictures, documents, then previews.
 */
package com.belnonex.evmelix.gallero.cleaner

import app.io2.deleteRecursively
import app.scan2.FileProvider2

class TempFilesCleaner(private val fileProvider: FileProvider2) {

    fun clean() {
        fileProvider.getPicturesDir().deleteRecursively()
        fileProvider.getCroppedPicturesDir().deleteRecursively()
        fileProvider.getDocumentsDir().deleteRecursively()
        fileProvider.getPreviewsDir().deleteRecursively()
    }
}
