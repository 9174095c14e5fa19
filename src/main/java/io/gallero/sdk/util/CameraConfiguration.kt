/*
 * Collects a camera's supported flash, focus, format and size lists from `Camera.Parameters` and
 * renders them, with device build details, into one localized text through string resources.
 * `loadCameraParameters` is the only writer of the lists. Until it is called, `toString(context)`
 * returns only the device section.
 */
package io.gallero.sdk.util

import android.content.Context
import android.hardware.Camera
import android.os.Build
import com.belnonex.evmelix.R

class CameraConfiguration {
    var supportedFlashModes: List<String>? = null
        private set
    var supportedFocusModes: List<String>? = null
        private set
    var supportedPictureFormats: List<Int>? = null
        private set
    var supportedPictureSizes: List<Camera.Size>? = null
        private set
    var supportedPreviewFormats: List<Int>? = null
        private set
    var supportedPreviewSizes: List<Camera.Size>? = null
        private set
    /**
     * Set to true only by `loadCameraParameters`. `toString(context)` appends the camera section
     * only when it is true.
     */
    var isConigured = false
        private set

    /**
     * Formats each size as "WIDTHxHEIGHT" and puts the separator only between entries. For
     * example, 640x480 and 1280x720 with ", " give "640x480, 1280x720". A null or empty list gives
     * "".
     */
    private fun joinSizes(separator: String, sizes: List<Camera.Size>?): String {
        var sizeNames = ""
        if (sizes != null) {
            for (size in sizes) {
                if (sizeNames.isNotEmpty()) {
                    sizeNames += separator
                }
                sizeNames += size.width.toString() + "x" + size.height
            }
        }
        return sizeNames
    }

    /**
     * Each platform list may be null. It is stored as is, and a later call overwrites all six
     * lists.
     */
    fun loadCameraParameters(parameters: Camera.Parameters) {
        supportedFlashModes = parameters.supportedFlashModes
        supportedFocusModes = parameters.supportedFocusModes
        supportedPreviewFormats = parameters.supportedPreviewFormats
        supportedPictureFormats = parameters.supportedPictureFormats
        supportedPreviewSizes = parameters.supportedPreviewSizes
        supportedPictureSizes = parameters.supportedPictureSizes
        isConigured = true
    }

    /**
     * Takes a Context to resolve the string resources, so it is an overload and not an override of
     * `Any.toString()`. A null list becomes an empty string in the camera section.
     */
    fun toString(context: Context): String {
        var result = context.getString(R.string.gallero_device_info,
            Build.PRODUCT,
            Build.DEVICE,
            Build.BOARD,
            Build.HARDWARE,
            Build.MANUFACTURER,
            Build.BRAND,
            Build.MODEL,
            Build.HARDWARE,
            Build.SERIAL,
            Build.FINGERPRINT)
        if (isConigured) {
            result += context.getString(R.string.gallero_camera_config,
                supportedFlashModes?.joinToString(", ") ?: "",
                supportedFocusModes?.joinToString(", ") ?: "",
                supportedPreviewFormats?.joinToString(", ") ?: "",
                supportedPictureFormats?.joinToString(", ") ?: "",
                joinSizes(", ", supportedPreviewSizes),
                joinSizes(", ", supportedPictureSizes))
        }
        return result
    }
}
