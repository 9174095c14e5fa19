package galtatec

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.OutputStream

/**
 * Reads and writes the scanner's files; getEnabled() tells whether they are stored encrypted,
 * in which case images and PDFs must go through this processor to be read.
 */
interface FileIOProcessor : ImageFileIOProcessor {

    fun getEnabled(): Boolean

    fun saveBitmap(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int, destination: File)

    fun decodeBitmap(source: File, options: BitmapFactory.Options? = null): Bitmap?

    fun writeBytes(byteArray: ByteArray, destination: File)

    fun readBytes(source: File): ByteArray

    fun openOutputStream(destinationFile: File): OutputStream

    fun createOutputStream(destinationFile: File): OutputStream = openOutputStream(destinationFile)

    fun isEncrypted(): Boolean = getEnabled()

    fun isPdfOnly(): Boolean = getEnabled()

    val isDecodeRequired: Boolean
        get() = getEnabled()

    override fun writeBitmap(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat, quality: Int, destination: File) =
        saveBitmap(bitmap, compressFormat, quality, destination)
}
