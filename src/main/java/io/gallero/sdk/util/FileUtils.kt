/*
 * Resolves a named subdirectory under app-internal files, the external cache, external files,
 * external storage or a given parent path, and creates it when missing. Every such getter throws
 * `FileAccessException` when the base directory is unavailable or creation fails. It also checks
 * file names against a length limit and a set of forbidden characters.
 */
package io.gallero.sdk.util

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import io.gallero.sdk.exceptions.files.FileAccessException
import java.io.File
import java.util.regex.Pattern

object FileUtils {
    /**
     * Ensure directory and all missed parent paths are created if needed.
     *
     * @return true if created or existing.
     */
    @JvmStatic
    fun ensureDirExists(directoryPath: String?): Boolean {
        // A null or empty path returns false here, so the `!!` below cannot fail.
        if (TextUtils.isEmpty(directoryPath)) {
            return false
        }

        val nedData = File(directoryPath!!)
        // An existing path returns true without calling `mkdirs`, even when that path is a regular
        // file. `mkdirs` also creates any missing parents.
        return nedData.exists() || nedData.mkdirs()
    }

    @JvmStatic
    @SuppressWarnings("deprecated")
    fun getAppFilesDirOrShowError(context: Context, directoryName: String?): File {
        var directory: File? = null
        // A `NullPointerException` from `filesDir` is swallowed and leaves `directory` null, which
        // then throws `FileAccessException`.
        try {
            directory = context.filesDir
        } catch (ignore: NullPointerException) {
        }
        if (directory == null) throwDirectoryError()
        val appFilesDir = File(directory, directoryName)
        // An existing directory is returned as is. Otherwise a failed `mkdirs` throws rather than
        // returning a missing directory.
        if (!appFilesDir.exists() && !appFilesDir.mkdirs()) {
            throwDirectoryError()
        }
        return appFilesDir
    }

    @JvmStatic
    @SuppressWarnings("deprecated")
    @Throws(FileAccessException::class)
    fun getExternalCacheDirOrShowError(context: Context, directoryName: String?): File {
        // Android returns null here when shared storage is not available, which leads to the
        // thrown error.
        val directory = context.externalCacheDir
        if (directory == null) throwDirectoryError()
        val filesDir = File(directory, directoryName)
        if (!filesDir.exists() && !filesDir.mkdirs()) {
            throwDirectoryError()
        }
        return filesDir
    }

    @JvmStatic
    @Throws(FileAccessException::class)
    fun getExternalFilesDirOrShowError(context: Context, directoryName: String?): File {
        var directory: File? = null
        try {
            directory = context.getExternalFilesDir(null)
        } catch (ignore: NullPointerException) {
        }

        if (directory == null) throwDirectoryError()
        val filesDir = File(directory, directoryName)
        if (!filesDir.exists() && !filesDir.mkdirs()) {
            throwDirectoryError()
        }
        return filesDir
    }

    @JvmStatic
    @SuppressWarnings("deprecated")
    @Throws(FileAccessException::class)
    fun getExternalStorageDirOrShowError(directoryName: String?): File {
        val storageDir = Environment.getExternalStorageDirectory()
        if (storageDir == null) throwDirectoryError()
        val filesDir = File(storageDir, directoryName)
        if (!filesDir.exists() && !filesDir.mkdirs()) {
            throwDirectoryError()
        }
        return filesDir
    }

    @JvmStatic
    fun getFilesDirOrShowError(parentDirPath: String?, directoryName: String?): File {
        // The parent is not checked, and `mkdirs` creates both the parent and the child when they
        // are missing.
        val parentDir = File(parentDirPath)
        val filesDir = File(parentDir, directoryName)
        if (!filesDir.exists() && !filesDir.mkdirs()) {
            throwDirectoryError()
        }
        return filesDir
    }

    @JvmStatic
    fun isFileNameSafe(name: CharSequence): Boolean {
        // Empty names and names longer than 250 characters are rejected.
        if (TextUtils.isEmpty(name) || name.length > MAX_FILENAME_LENGTH) {
            return false
        }
        // `find` rejects a forbidden character anywhere in the name. For example, "scan:1" is
        // rejected and "scan_1.pdf" is accepted.
        return !INVALID_FILENAME_PATTERN.matcher(name).find()
    }

    @Throws(FileAccessException::class)
    private fun throwDirectoryError(): File {
        throw FileAccessException("can't get external directory")
    }

    @JvmField
    val GALLERO_SDK_FILES_DIR = "gallero-sdk"
    private val INVALID_FILENAME_REGEX = "[\\\\|?*<\\\">+\\[\\]/':]"
    private val INVALID_FILENAME_PATTERN = Pattern.compile(INVALID_FILENAME_REGEX, Pattern.CASE_INSENSITIVE)
    private val MAX_FILENAME_LENGTH = 250
}
