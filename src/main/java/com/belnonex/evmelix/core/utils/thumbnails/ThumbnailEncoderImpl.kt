/*
 * Writes a bitmap by first deleting any old target and creating its parent directories. It then
 * compresses into a sibling temporary file and renames that over the target. The finally block
 * removes the temporary file whether compression or the rename succeeded or not.
 */
package com.belnonex.evmelix.core.utils.thumbnails

import android.graphics.Bitmap
import com.belnonex.evmelix.core.utils.kotlin.extension.deleteIfExists
import com.belnonex.evmelix.core.utils.kotlin.extension.makeParentDirsIfNotExists
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

class ThumbnailEncoderImpl : ThumbnailEncoder {

    override fun encode(bitmap: Bitmap, file: File, options: ThumbnailEncoderOptions) {
        try {
            file.deleteIfExists()
            file.makeParentDirsIfNotExists()
            temp(file).write { stream ->
                bitmap.compress(options.format, options.quality, stream)
            }
            temp(file).renameTo(file)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            temp(file).delete()
        }
    }

    @Throws(FileNotFoundException::class)
    private fun File.write(block: (OutputStream) -> Unit) {
        FileOutputStream(this).buffered().use(block)
    }

    /**
     * TEMP_FILE_EXTENSION already begins with a dot, so photo.jpg maps to photo.jpg..tmp.
     */
    private fun temp(file: File) = File(file.absolutePath + ".$TEMP_FILE_EXTENSION")

    companion object {

        private const val TEMP_FILE_EXTENSION = ".tmp"
    }
}
