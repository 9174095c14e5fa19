/*
 * Works out where SDK binary files are stored on disk. The base directory is a "binaries" folder
 * under a custom path read from preferences, or under the app's default SDK folder when no path is
 * set. Blob files resolve either into that folder or into its "tessdata" subfolder. Nothing is
 * cached, so every call reads the preference again.
 */
package sdk.binaries

import android.app.Application
import android.content.SharedPreferences
import io.gallero.sdk.blob.BlobType
import io.gallero.sdk.util.FileUtils
import java.io.File

class BinaryFiles(
    private val application: Application,
    private val preferences: SharedPreferences,
) {
    fun getBinariesDir(): File {
        // A custom path P gives P/binaries, so changing the preference moves every later lookup.
        val customPath = preferences.getString(PREF_CUSTOM_SDK_FILES_PATH, "")

        // A missing or empty preference falls back to the app files directory's "gallero-sdk"
        // folder, so clearing the preference restores the default location.
        return if (customPath.isNullOrEmpty()) {
            FileUtils.getFilesDirOrShowError(
                FileUtils.getAppFilesDirOrShowError(application, "gallero-sdk").path,
                "binaries",
            )
        } else {
            FileUtils.getFilesDirOrShowError(customPath, "binaries")
        }
    }

    fun getBlobFile(blobType: BlobType): File {
        // OCR blobs go under binaries/tessdata, and all other blob types go directly under
        // binaries.
        return if (blobType.isOcrBlob) {
            getTessdataDir().resolve(
                blobType.filename,
            )
        } else {
            getBinariesDir().resolve(
                blobType.filename,
            )
        }
    }

    fun getTessdataDir() = getBinariesDir().resolve("tessdata")

    companion object {
        private const val PREF_CUSTOM_SDK_FILES_PATH = "CUSTOM_SDK_FILES_PATH"
    }
}
