// Stand-in for the scanner SDK's io.gallero.sdk.persistence.fileio.FileIOProcessor (the SDK is not in
// the build): reads and writes the SDK's files as they are (no encryption), with java.io and
// android.graphics.
package io.gallero.sdk.persistence.fileio

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

open class FileIOProcessor {

    /** Decodes the image in [file]; null when it is missing or not an image. */
    open fun readImage(file: File, options: BitmapFactory.Options? = null): Bitmap? =
            if (file.exists()) BitmapFactory.decodeFile(file.path, options) else null

    open fun write(bytes: ByteArray, file: File) {
        file.parentFile?.mkdirs()
        file.writeBytes(bytes)
    }

    open fun writeImage(bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, file: File) {
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(format, quality, it) }
    }

    open fun openFileInputStream(file: File): InputStream? = FileInputStream(file)

    open fun openFileOutputStream(file: File): OutputStream? {
        file.parentFile?.mkdirs()
        return FileOutputStream(file)
    }
}
