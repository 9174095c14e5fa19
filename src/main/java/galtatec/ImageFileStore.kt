/*
 * Implements FileIOProcessor over local java.io.File paths: it compresses bitmaps into files,
 * decodes them back, reads and writes whole byte arrays, and opens raw output streams.
 * decodeBitmap wraps the File in a file Uri and delegates to decodeUri, which checks that the file
 * exists before handing its path to BitmapFactory. The writers delete an existing destination
 * first. The readers throw SourceFileDoesNotExistException when the source is absent.
 */
package galtatec

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import io.gallero.sdk.exceptions.crypto.SourceFileDoesNotExistException
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.OutputStream

class ImageFileStore(private val context: Context) : FileIOProcessor {

    private val logger: Logger = LoggerProvider.getLogger()
    private var enabled = false

    override fun getEnabled(): Boolean = enabled

    @Throws(FileNotFoundException::class)
    override fun saveBitmap(bitmap: Bitmap, compressFormat: Bitmap.CompressFormat,
                            quality: Int, destination: File) {
        if (destination.exists()) {
            destination.delete()
        }
        // use closes the stream even when compress throws. An exception while opening the file
        // propagates as FileNotFoundException.
        FileOutputStream(destination).use {
            bitmap.compress(compressFormat, quality, it)
        }
    }

    @Throws(SourceFileDoesNotExistException::class)
    override fun decodeBitmap(source: File, options: BitmapFactory.Options?): Bitmap? {
        val uri = Uri.fromFile(source)
        return decodeUri(uri, options)
    }

    override fun writeBytes(byteArray: ByteArray, destination: File) {
        if (destination.exists()) {
            destination.delete()
        }
        destination.writeBytes(
                byteArray
        )
    }

    @Throws(SourceFileDoesNotExistException::class, FileNotFoundException::class)
    override fun readBytes(source: File): ByteArray {
        // Checking explicitly makes a missing file raise the typed SourceFileDoesNotExistException
        // instead of the FileNotFoundException that readBytes would throw.
        if (!source.exists()) {
            throw SourceFileDoesNotExistException()
        }
        return source.readBytes()
    }

    @Throws(FileNotFoundException::class)
    override fun openOutputStream(destinationFile: File): OutputStream {
        // The stream is returned open, so the caller must close it. The constructor truncates an
        // existing file.
        return FileOutputStream(destinationFile)
    }
    
    @Throws(SourceFileDoesNotExistException::class)
    fun decodeUri(sourceUri: Uri, options: BitmapFactory.Options?): Bitmap? {
        // Only the Uri's path is used, so the Uri must point at a local file path.
        val fileToDecode = File(sourceUri.path)
        if (!fileToDecode.exists()) {
            throw SourceFileDoesNotExistException()
        }
        // decodeFile still returns null for an existing file it cannot decode, or when options ask
        // only for bounds.
        return BitmapFactory.decodeFile(sourceUri.path, options)
    }
}
