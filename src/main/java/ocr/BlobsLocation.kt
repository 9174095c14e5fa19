/*
 * Reads the OCR blobs location from preferences once, at construction, with a relative "ocr_blobs"
 * URI as the default.
 */
package ocr

import android.content.SharedPreferences
import android.net.Uri

internal class BlobsLocation(preferences: SharedPreferences) {
    val uri: Uri = Uri.parse(
        preferences.getString(
            "GALLERO_SDK_OCR_BLOBS_PATH",
            "ocr_blobs"
        )
    )

}
