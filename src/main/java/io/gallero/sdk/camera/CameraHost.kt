/*
 * Adapts the camera library's host callbacks to the SDK's settings, which are held in mutable
 * fields set before or during capture. It chooses picture and preview sizes, preferring an
 * explicit default and otherwise the largest supported size. It gates autofocus and shutter
 * handling on the sound flags and picks the camera from the camera module. Each captured JPEG is
 * fanned out to the registered picture callbacks, together with the current finder polygon and the
 * auto-capture flag.
 */
package io.gallero.sdk.camera

import android.content.Context
import android.graphics.ImageFormat
import android.graphics.PointF
import android.hardware.Camera

import com.commonsware.cwac.camera.PictureTransaction
import com.commonsware.cwac.camera.SimpleCameraHost

import io.gallero.sdk.exceptions.camera.CameraParametersException
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.snap.Utils

internal class CameraHost internal constructor(context: Context) : SimpleCameraHost(context) {
    /**
     * A LinkedHashSet keeps callbacks in registration order and ignores a callback that is added
     * twice. Every access locks on this set.
     */
    private val pictureCallbacks = LinkedHashSet<BasePictureCallback>()
    private val logger: Logger = LoggerProvider.getLogger()

    // Sounds

    private var autoFocusSoundEnabled = true
    private var shutterSoundEnabled = true

    /**
     * Passed to each picture callback in saveImage, so it must be set before the picture is saved.
     */
    private var isCapturedAutomatically = false

    private var shutterCallback: Camera.ShutterCallback = Camera.ShutterCallback { }

    /**
     * This list is handed to callbacks as is. An empty list means no finder crop is applied
     * downstream.
     */
    private var currentFinderRectF: List<PointF> = emptyList()

    // Custom UI preview size

    private var defaultPreviewSize: Camera.Size? = null
    private var defaultPictureSize: Camera.Size? = null

    // CameraModule

    var cameraModule = CameraModule.BACK

    var previewMode = CameraPreviewMode.FILL_IN

    fun setAutoFocusSound(autoFocusSoundEnabled: Boolean) {
        this.autoFocusSoundEnabled = autoFocusSoundEnabled
    }

    fun setShutterSound(shutterSoundEnabled: Boolean) {
        this.shutterSoundEnabled = shutterSoundEnabled
    }

    fun setIsCapturedAutomatically(isCapturedAutomatically: Boolean) {
        this.isCapturedAutomatically = isCapturedAutomatically
    }

    fun setShutterCallback(shutterCallback: Camera.ShutterCallback) {
        this.shutterCallback = shutterCallback
    }

    fun setCurrentFinderRectF(currentFinderRectF: List<PointF>) {
        this.currentFinderRectF = currentFinderRectF
    }

    fun setDefaultPreviewSize(defaultPreviewSize: Camera.Size?) {
        this.defaultPreviewSize = defaultPreviewSize
    }

    fun setDefaultPictureSize(defaultPictureSize: Camera.Size?) {
        this.defaultPictureSize = defaultPictureSize
    }

    //region PictureSize chunk
    override fun getPictureSize(xact: PictureTransaction?, parameters: Camera.Parameters): Camera.Size {
        logger.logMethod()
        // An explicit default picture size wins. Otherwise the largest size the camera parameters
        // report is used.
        return defaultPictureSize ?: Utils.getLargestPictureSize(parameters)
    }
    //endregion

    //region PreviewSize chunk
    override fun getPreviewSize(displayOrientation: Int, width: Int, height: Int, parameters: Camera.Parameters): Camera.Size {
        logger.logMethod()
        // The computed preview size is used only when no default has been set.
        return this.defaultPreviewSize ?: choosePreviewSize(displayOrientation, width, height, parameters)
    }


    private fun choosePreviewSize(displayOrientation: Int, width: Int, height: Int, parameters: Camera.Parameters): Camera.Size {
        logger.logMethod()
        val largestPictureSize = Utils.getLargestPictureSize(parameters)
        // A null list from the parameters is treated the same as an empty one and ends in the
        // exception below.
        val supportedPreviewSizes = parameters.supportedPreviewSizes ?: emptyList()
        if (supportedPreviewSizes.isEmpty()) {
            throw CameraParametersException("Could not get a list of camera preview sizes. Camera parameters are invalid.")
        }
        // The height is converted to double so the division is not done on integers. For example,
        // 4000x3000 gives 1.333 rather than 1.
        val previewToPictureAspectRatio = largestPictureSize.width / largestPictureSize.height.toDouble()
        // Matching the preview to the largest picture's aspect ratio keeps the preview framing the
        // same as the captured image.
        return Utils.getLargestSizeWithAspectRatioMatch(supportedPreviewSizes, previewToPictureAspectRatio)
    }

    //endregion
    override fun onAutoFocus(success: Boolean, camera: Camera) {
        // When the sound is disabled, the base class's handling of the focus result is skipped
        // entirely, not just the sound.
        if (autoFocusSoundEnabled) {
            super.onAutoFocus(success, camera)
        }
    }

    override fun getShutterCallback(): Camera.ShutterCallback? {
        // Returning null when the shutter sound is off also means the custom shutter callback is
        // never invoked.
        return if (shutterSoundEnabled) shutterCallback else null
    }

    override fun useFrontFacingCamera(): Boolean {
        return when (cameraModule) {
            CameraModule.BACK -> false
            CameraModule.FRONT -> true
            // AUTO is treated the same as FRONT, so it selects the front-facing camera.
            CameraModule.AUTO -> true
        }
    }

    override fun saveImage(xact: PictureTransaction, image: ByteArray, imageOrientation: Int) {
        logger.logMethod()
        // Callbacks run while the lock is held, so add and remove calls from other threads wait
        // until every callback has returned.
        synchronized(pictureCallbacks) {
            val pictureCallbacksIterator = pictureCallbacks.iterator()
            while (pictureCallbacksIterator.hasNext()) {
                val pictureCallback = pictureCallbacksIterator.next()
                pictureCallback.onPictureTakenInternal(image, imageOrientation, currentFinderRectF, isCapturedAutomatically)
            }
        }
    }

    fun addPictureCallback(pictureCallback: BasePictureCallback) {
        logger.logMethod()
        synchronized(pictureCallbacks) {
            pictureCallbacks.add(pictureCallback)
        }
    }

    fun removePictureCallback(pictureCallback: BasePictureCallback) {
        logger.logMethod()
        synchronized(pictureCallbacks) {
            pictureCallbacks.remove(pictureCallback)
        }
    }

    override fun getRecordingHint(): com.commonsware.cwac.camera.CameraHost.RecordingHint {
        return com.commonsware.cwac.camera.CameraHost.RecordingHint.STILL_ONLY
    }

    /**
     * FILL_IN asks for a full-bleed preview. FIT_IN does not.
     */
    override fun useFullBleedPreview(): Boolean {
        return when (previewMode) {
            CameraPreviewMode.FIT_IN -> false
            CameraPreviewMode.FILL_IN -> true
        }
    }

    override fun adjustPreviewParameters(parameters: Camera.Parameters): Camera.Parameters {
        logger.logMethod()
        // NV21 is set after the base adjustment so that it overrides any preview format chosen
        // there.
        super.adjustPreviewParameters(parameters)
        parameters.previewFormat = ImageFormat.NV21
        return parameters
    }

}
