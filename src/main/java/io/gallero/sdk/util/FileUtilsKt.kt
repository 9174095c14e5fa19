@file:JvmName("FileUtilsKt")

package io.gallero.sdk.util

import android.os.StatFs
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Uses the `use` API to automatically close the `InputStream` after the file has been copied.
 */
@Throws(IOException::class)
fun InputStream.copyToFileAndClose(outputFile: File) {
    // Both streams are closed even when copying throws.
    this.use { inputStream ->
        FileOutputStream(outputFile).use { outputStream ->
            inputStream.copyTo(outputStream)
        }
    }
}

/**
 * Returns free disk space available for application data in bytes.
 */
fun getStorageFreeSpaceBytes(path: String): Long {
    val statFs = StatFs(path)
    // Free bytes = block size * available blocks, e.g. 4096 * 1000 = 4096000.
    return statFs.blockSizeLong * statFs.availableBlocksLong
}

/**
 * Returns full disk size available in bytes.
 */
fun getStorageTotalSpaceBytes(path: String): Long {
    val statFs = StatFs(path)
    return statFs.blockSizeLong * statFs.blockCountLong
}

/**
 * Only the last extension is cut: "a.tar.gz" becomes "a.tar"; with no dot the full path is
 * returned.
 */
fun File.pathWithoutExtension(): String =
    if ('.' in name) path.substringBeforeLast(".") else path
