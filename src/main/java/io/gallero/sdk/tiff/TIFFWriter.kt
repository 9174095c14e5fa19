/*
 * Produces TIFF output by passing images and converted parameters to NativeTIFFWriter, then saving
 * the returned bytes through FileIOProcessor. Encrypted source files are first read into bitmaps
 * with fileIOProcessor.readImage and sent down the bitmap path. Plain files are handed to the
 * native writer as File objects. A null native result becomes an IOException. The two file-writing
 * methods log any IOException and return false. The byte-returning overload lets the exception
 * propagate.
 */
package io.gallero.sdk.tiff

import android.graphics.Bitmap

import io.gallero.sdk.persistence.fileio.FileIOProcessor
import io.gallero.sdk.tiff.model.TIFFImageWriterParameters
import io.gallero.sdk.tiff.model.toNative
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.tiffwriter.NativeTIFFWriter

import java.io.File
import java.io.IOException

class TIFFWriter (
        val fileIOProcessor: FileIOProcessor
) {
    private val nativeWriter = NativeTIFFWriter()
    private val logger = LoggerProvider.getLogger()

    fun writeTIFFFromFiles(sourceFiles: List<File>,
                           sourceFilesEncrypted: Boolean,
                           targetFile: File,
                           parameters: TIFFImageWriterParameters): Boolean {
        return try {
            // Encrypted sources are not passed to the native writer as files; each is loaded
            // through fileIOProcessor and the bitmap overload does the writing.
            if (sourceFilesEncrypted) {
                val images = sourceFiles.map {
                    // One unreadable source aborts the whole batch; the IOException is caught
                    // below and the method returns false.
                    fileIOProcessor.readImage(it) ?: throw IOException("TIFF generation failed! One of the source images files not found.")
                }.toTypedArray()
                // The bitmap overload catches and logs its own IOException, so its Boolean is
                // returned as is.
                return writeTIFFFromImages(images, targetFile, parameters)
            }
            // A null result is reported as the license not covering TIFF generation, and the
            // method returns false via the catch block.
            val outputBytes: ByteArray? = nativeWriter.writeTIFFFromFiles(sourceFiles, parameters.toNative())
                    ?: throw IOException("TIFF generation failed! Initialized SDK license doesn't support TIFF generation feature.")
            fileIOProcessor.write(outputBytes!!, targetFile)
            true
        } catch (e: IOException) {
            logger.logException(e)
            false
        }
    }

    fun writeTIFFFromImages(images: Array<Bitmap>, targetFile: File, parameters: TIFFImageWriterParameters): Boolean {
        return try {
            val outputBytes: ByteArray? = nativeWriter.writeTIFFFromImages(images, parameters.toNative())
                    ?: throw IOException("TIFF generation failed! Initialized SDK license doesn't support TIFF generation feature.")
            fileIOProcessor.write(outputBytes!!, targetFile)
            true
        } catch (e: IOException) {
            logger.logException(e)
            false
        }
    }

    /**
     * Unlike the overloads above, this one catches and logs nothing; callers get the bytes or must
     * handle the IOException.
     */
    @Throws(IOException::class)
    fun writeTIFFFromImages(images: Array<Bitmap>, parameters: TIFFImageWriterParameters): ByteArray {
        return nativeWriter.writeTIFFFromImages(images, parameters.toNative())
            ?: throw IOException("TIFF generation failed! Initialized SDK license doesn't support TIFF generation feature.")
    }
}
