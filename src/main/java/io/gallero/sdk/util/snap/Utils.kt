package io.gallero.sdk.util.snap

import android.hardware.Camera
import io.gallero.sdk.exceptions.camera.CameraParametersException
import java.util.ArrayList
import java.util.Collections
import java.util.Comparator

internal object Utils {
    private const val ASPECT_TOLERANCE = 0.1

    /**
     * Attempts to enable auto focus feature for camera.
     * @param parameters  Camera parameters instance.
     */
    @JvmStatic
    fun enableAutoFocus(parameters: Camera.Parameters?) {
        if (parameters == null) return
        val supportedFocusModes = getFocusModes(parameters)
        // Leaves the mode alone when auto focus is unsupported or already set.
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO) && parameters.focusMode != Camera.Parameters.FOCUS_MODE_AUTO) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
    }

    /**
     * Attempts to enable continuous focus feature for camera.
     * @param parameters  Camera parameters instance.
     */
    @JvmStatic
    fun enableContinuousFocus(parameters: Camera.Parameters?) {
        if (parameters == null) return
        val supportedFocusModes = getFocusModes(parameters)
        // In order, prefer FOCUS_MODE_CONTINUOUS_PICTURE, FOCUS_MODE_CONTINUOUS_VIDEO,
        // FOCUS_MODE_AUTO, then default.
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
        } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        }
    }

    /**
     * Finds the supported picture size with exactly the given width and height.
     * @return the matching size, or null if there is none
     */
    @JvmStatic
    fun findByWidthAndHeight(
        parameters: Camera.Parameters,
        width: Int,
        height: Int
    ): Camera.Size? {
        // Needs an exact match; 1920 by 1080 does not match 1080 by 1920.
        for (size in parameters.getSupportedPictureSizes()) {
            if (size.width == width && size.height == height) return size
        }
        return null
    }

    private fun getFocusModes(parameters: Camera.Parameters?): List<String> {
        if (parameters == null) return emptyList()
        // The camera may report null focus modes; that is treated as none supported.
        return parameters.supportedFocusModes ?: emptyList()
    }

    @JvmStatic
    fun isFlashSupported(parameters: Camera.Parameters?): Boolean {
        if (parameters == null) return false

        val flashModes = parameters.supportedFlashModes

        // A flash list holding only FLASH_MODE_OFF counts as no flash.
        return !(flashModes == null || flashModes.isEmpty() || flashModes.size == 1 && flashModes[0] == Camera.Parameters.FLASH_MODE_OFF)
    }

    @JvmStatic
    @Throws(CameraParametersException::class)
    fun getLargestPictureSize(parameters: Camera.Parameters): Camera.Size {
        val pictureSizes = parameters.supportedPictureSizes
        if (pictureSizes.isNullOrEmpty()) throw CameraParametersException("Could not get a list of camera picture sizes. Camera parameters are invalid.")

        var result: Camera.Size? = null
        for (size in pictureSizes) {
            // Ties keep the first size found. Area is width times height, e.g. 4000 by 3000 gives
            // 12,000,000.
            if (result == null || size.width * size.height > result.width * result.height) {
                result = size
            }
        }

        // Cannot be null here, since the list was checked as non-empty above.
        return result!!
    }

    @JvmStatic
    fun getBestAspectPictureSize(
        displayOrientation: Int,
        width: Int,
        height: Int,
        parameters: Camera.Parameters,
        closeEnough: Double
    ): Camera.Size? {
        var res: Camera.Size? = null
        var diff = java.lang.Double.MAX_VALUE
        var screenResolutionRatio = width.toDouble() / height.toDouble()
        // At 90 or 270 degrees the screen is rotated against the sensor, so its ratio is inverted;
        // 1080 by 1920 in portrait gives 1920 / 1080 ≈ 1.78.
        if (displayOrientation == 90 || displayOrientation == 270) {
            screenResolutionRatio = height.toDouble() / width.toDouble()
        }
        val supportedPreviewSizes = parameters.getSupportedPictureSizes()
        // Sorts the parameters' list in place, largest area first, so a size is only replaced by a
        // smaller one with a strictly closer ratio.
        Collections.sort(supportedPreviewSizes, Collections.reverseOrder(SizeAreaComparator()))
        for (size in supportedPreviewSizes) {
            val ratio = size.width / size.height.toDouble()
            val newDiff = ratio - screenResolutionRatio
            if (Math.abs(newDiff) < diff) {
                res = size
                diff = Math.abs(newDiff)
            }
            // Stops at the first size whose ratio is within closeEnough, which after sorting is
            // the largest such size.
            if (diff < closeEnough) {
                break
            }
        }
        return res
    }

    /**
     * Returns the size of the largest supported picture whose aspect ratio matches the provided
     * aspect ratio (as closely as possible). If no pictures can be found in the supported sizes
     * whose aspect ratios fall within the default allowed epsilon range, the picture whose size
     * minimizes the distance to the provided aspect ratio is returned.
     */
    @JvmStatic
    fun getLargestSizeWithAspectRatioMatch(
        sizes: List<Camera.Size>,
        targetAspect: Double
    ): Camera.Size {
        val sizeAreaComparator: Comparator<Camera.Size> = SizeAreaComparator()
        val matchingAspectRatios: MutableList<Camera.Size> = ArrayList()
        for (size in sizes) {
            // Difference between the target and this size's ratio, e.g. 1.78 − 4000/3000 ≈ 0.44,
            // well outside ASPECT_TOLERANCE of 0.1.
            val aspectRatio = targetAspect - size.width / size.height.toDouble()
            if (Math.abs(aspectRatio) < ASPECT_TOLERANCE) {
                matchingAspectRatios.add(size)
            }
        }
        // Throws NoSuchElementException when sizes is empty. Otherwise it returns the largest
        // within tolerance, or failing that the closest ratio.
        return if (matchingAspectRatios.isEmpty()) Collections.min(
            sizes,
            AspectRatioComparator(targetAspect)
        ) else Collections.max(matchingAspectRatios, sizeAreaComparator)
    }

    internal class SizeAreaComparator : Comparator<Camera.Size> {
        /**
         * Returns the area delta of two Size instances.
         */
        override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
            val lhsArea = lhs.width * lhs.height
            val rhsArea = rhs.width * rhs.height
            // Int area difference; camera sizes are small enough for it not to overflow.
            return lhsArea - rhsArea
        }
    }

    /**
     * Helper class to compare aspect ratios.
     */
    class AspectRatioComparator(private val desiredAspectRatio: Double) : Comparator<Camera.Size> {
        /**
         * Returns the aspect ratio delta of two Size instances.
         */
        override fun compare(lhs: Camera.Size, rhs: Camera.Size): Int {
            val lhsAspectRatio = lhs.width / lhs.height.toDouble()
            val rhsAspectRatio = rhs.width / rhs.height.toDouble()
            val lhsAspectRatioDelta = desiredAspectRatio - lhsAspectRatio
            val rhsAspectRatioDelta = desiredAspectRatio - rhsAspectRatio
            // Never returns 0, so equal deltas do not count as ties and the order depends on
            // argument order.
            return if (Math.abs(lhsAspectRatioDelta) - Math.abs(rhsAspectRatioDelta) >= 0) 1 else -1
        }
    }
}
