package app.scan2

import android.content.Context
import java.io.File

/**
 * The folders the scanner screens keep their working files in, under the app's cache folder: the
 * bitmap cache (the folder BitmapSaver writes "gallero_cache_directory" to), the taken pictures,
 * their cropped versions, the made documents and the previews. Each is created when asked for.
 */
class FileProvider2(context: Context) {

    private val cacheDirectory = context.cacheDir
    private val rootDirectory = File(cacheDirectory, "scanner")

    fun getDirectory(): File = directory(File(cacheDirectory, "gallero_cache_directory"))

    fun getPicturesDir(): File = directory(File(rootDirectory, "pictures"))

    fun getCroppedPicturesDir(): File = directory(File(rootDirectory, "cropped"))

    fun getDocumentsDir(): File = directory(File(rootDirectory, "documents"))

    fun getPreviewsDir(): File = directory(File(rootDirectory, "previews"))

    private fun directory(file: File): File = file.apply { mkdirs() }
}
