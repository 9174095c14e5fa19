/*
 * Writes TIFF output through native code, from bitmaps or from image files. The result goes either
 * to a target file, with a native Boolean result, or into a returned byte array. Each public
 * method works inside runDisposing and passes the Long given to its block as the native pointer.
 * The parameters are passed on unchanged. ctor and dtor are native as well.
 */
package io.gallero.tiffwriter

import android.graphics.Bitmap
import app.nativeresource.NativeHandle
import io.gallero.tiffwriter.model.TIFFWriterParameters
import java.io.File

class NativeTIFFWriter : NativeHandle() {

    fun writeTIFFFromImages(
        images: Array<Bitmap>,
        targetFile: File,
        parameters: TIFFWriterParameters
    ): Boolean {
        return runDisposing {
            writeTIFF(it, images, targetFile.path, parameters)
        }
    }

    /**
     * Has no target file and returns the encoded bytes from native code instead of a success flag.
     */
    fun writeTIFFFromImages(
        images: Array<Bitmap>,
        parameters: TIFFWriterParameters
    ): ByteArray {
        return runDisposing {
            writeTIFFToBuffer(it, images, parameters)
        }
    }

    fun writeTIFFFromFiles(
        sourceFiles: List<File>,
        targetFile: File,
        parameters: TIFFWriterParameters
    ): Boolean {
        // The native side takes an Array<String>, so each File becomes its path; the order of
        // sourceFiles is kept in the array.
        val sourcePaths = mutableListOf<String>()
        sourceFiles.forEach { sourcePaths.add(it.path) }
        return runDisposing {
            writeTIFFFromFilePaths(it, sourcePaths.toTypedArray(), targetFile.path, parameters)
        }
    }

    fun writeTIFFFromFiles(
        sourceFiles: List<File>,
        parameters: TIFFWriterParameters
    ): ByteArray {
        val sourcePaths = mutableListOf<String>()
        sourceFiles.forEach { sourcePaths.add(it.path) }
        return runDisposing {
            writeTIFFFromFilePathsToBuffer(it, sourcePaths.toTypedArray(), parameters)
        }
    }

    private external fun writeTIFF(
        nativePtr: Long,
        bitmaps: Array<Bitmap>,
        targetFilePath: String,
        parameters: TIFFWriterParameters
    ): Boolean

    private external fun writeTIFFToBuffer(
        nativePtr: Long,
        bitmaps: Array<Bitmap>,
        parameters: TIFFWriterParameters
    ): ByteArray

    private external fun writeTIFFFromFilePaths(
        nativePtr: Long,
        sourceFilePaths: Array<String>,
        targetFilePath: String,
        parameters: TIFFWriterParameters
    ): Boolean

    private external fun writeTIFFFromFilePathsToBuffer(
        nativePtr: Long,
        sourceFilePaths: Array<String>,
        parameters: TIFFWriterParameters
    ): ByteArray

    override external fun ctor(): Long

    override external fun dtor(nativePtr: Long)
}
