/*
 * Saves bitmaps as temporary JPEG files, each named by a random UUID key, in a cache directory set
 * up through BitmapSaver. The key returned by saveBitmap is the handle for loading, locating or
 * deleting that file later. Any key from saveBitmap works with loadBitmap and getTempFile, because
 * both rebuild the same saver from it.
 */
package app.imaging2

import android.graphics.Bitmap
import app.io2.deleteRecursively
import app.scan2.FileProvider2
import java.io.File
import java.io.IOException
import java.util.UUID

class TempBitmapStore(
    private val bitmapSaver: BitmapSaver,
    private val fileProvider: FileProvider2
) {

    private fun tempFileName(cacheKey: String): String = "${cacheKey}_tempFile.jpg"
    private fun cacheSaver(cacheKey: String) = bitmapSaver.withFileName(tempFileName(cacheKey)).withDirectory("gallero_cache_directory")

    @Throws(IOException::class)
    private fun saveTempBitmap(cacheKey: String, bitmap: Bitmap) {
        cacheSaver(cacheKey).save(bitmap)
    }
    /**
     * @return id of the saved bitmap
     */
    @Throws(IOException::class)
    fun saveBitmap(bitmap: Bitmap): String {
        // A random UUID makes a clash between two saved bitmaps very unlikely.
        val cacheKey = UUID.randomUUID().toString()
        saveTempBitmap(cacheKey, bitmap)
        return cacheKey
    }

    fun deleteTempFile(id: String) {
        // This path comes from fileProvider's directory, not from the saver's configured
        // directory.
        val path = fileProvider.getDirectory().path
        File(path, tempFileName(id)).deleteRecursively()
    }

    fun clearCache() {
        fileProvider.getDirectory().deleteRecursively()
    }

    fun loadBitmap(id: String): Bitmap = cacheSaver(id).load()

    fun getTempFile(id: String): File = cacheSaver(id).getFile()

    fun clear() {
        clearCache()
    }

}
