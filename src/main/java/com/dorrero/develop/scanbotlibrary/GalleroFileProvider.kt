package com.dorrero.develop.scanbotlibrary

import android.content.Context
import java.io.File

/**
 * The folders the scanner keeps its files in, under the app's files folder: one for files in the
 * middle of an operation, one for the saved result images.
 */
class GalleroFileProvider(context: Context) {

    private val rootDirectory = File(context.filesDir, "gallero")

    val galleroTempOperationsDirectory: File
        get() = File(rootDirectory, "galleroTempOperations").apply { mkdirs() }

    val galleroImageResultsDirectory: File
        get() = File(rootDirectory, IMAGE_RESULTS_DIRECTORY).apply { mkdirs() }

    companion object {
        const val IMAGE_RESULTS_DIRECTORY = "galleroImageResults"
    }
}
