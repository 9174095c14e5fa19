/*
 * Camera controller that overrides base-class hooks to supply capture settings from its mutable
 * properties. Preview and picture sizes come from the explicit properties when they are set, and
 * otherwise from the camera parameters. Fill mode and camera facing are mapped to booleans for the
 * base class. When a picture is taken, every registered callback receives the image along with the
 * current finder rectangle and automatic-capture flag.
 */
package camera.capture

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import io.gallero.sdk.exceptions.camera.CameraParametersException
import io.gallero.sdk.util.log.Logger
import io.gallero.sdk.util.log.LoggerProvider
import io.gallero.sdk.util.snap.Utils

class PictureCaptureController(context: Context) : j3.h_2(context) {

    var shutterSoundEnabled: kotlin.Boolean = true
    var autoFocusEnabled: kotlin.Boolean = true

    /**
     * Touched only inside blocks synchronized on the set itself. Because it is a set, registering
     * the same callback twice keeps a single entry.
     */
    private val pictureCallbacks = mutableSetOf<PictureCallback>()

    var automaticCapture: kotlin.Boolean = false
    var cameraFacing: CameraModule = CameraModule.BACK
    var fillMode: PreviewMode = PreviewMode.FILL_IN
    var finderRect: kotlin.collections.List<*> = emptyList<Any?>()
    var previewSize: Camera.Size? = null
    var pictureSize: Camera.Size? = null

    var shutterCallback: Camera.ShutterCallback = Camera.ShutterCallback { /* noop */ }

    protected val logger: Logger = LoggerProvider.getLogger()

    override fun c(): kotlin.Boolean = when (fillMode) {
        PreviewMode.FILL_IN -> true
        PreviewMode.FIT_IN -> false
    }

    override fun d(windowWidth: kotlin.Int, windowHeight: kotlin.Int, deviceNaturalOrientation: kotlin.Int, parameters: Camera.Parameters): Camera.Size {
        logger.logMethod()
        // An explicit preview size wins; otherwise one is derived from the aspect ratio of the
        // largest picture size.
        return previewSize ?:
            findPreviewSize(windowWidth, windowHeight, deviceNaturalOrientation, parameters)
    }

    override fun e(): j3.a_2.b_2 = j3.a_2.b_2.STILL_ONLY

    override fun i(): Camera.ShutterCallback = shutterCallback

    /**
     * Callbacks run while the set's lock is held, so add and remove calls from other threads wait
     * until every callback returns.
     */
    override fun m(xact: Hr.b_2, image: ByteArray, displayOrientation: kotlin.Int) {
        logger.logMethod()
        synchronized(pictureCallbacks) {
            for (callback in pictureCallbacks) {
                callback.onPictureTaken(image, displayOrientation, finderRect, automaticCapture)
            }
        }
    }

    override fun n(parameters: Camera.Parameters): Camera.Parameters {
        logger.logMethod()
        // Forces NV21 preview frames on the parameters passed in and returns that same object.
        parameters.previewFormat = ImageFormat.NV21
        return parameters
    }

    override fun onAutoFocus(success: kotlin.Boolean, camera: Camera) {
        // When disabled, the base class's auto-focus handling is skipped entirely.
        if (autoFocusEnabled) {
            super.onAutoFocus(success, camera)
        }
    }

    override fun s(xact: Hr.b_2?, parameters: Camera.Parameters): Camera.Size {
        logger.logMethod()
        // Falls back to the largest supported picture size when none was set.
        return pictureSize ?: Utils.getLargestPictureSize(parameters)
    }

    override fun u(): kotlin.Boolean = when (cameraFacing) {
        CameraModule.BACK -> false
        CameraModule.FRONT -> true
    }

    private fun findPreviewSize(windowWidth: kotlin.Int, windowHeight: kotlin.Int, deviceNaturalOrientation: kotlin.Int, cameraParameters: Camera.Parameters): Camera.Size {
        logger.logMethod()

        val pictureSize = Utils.getLargestPictureSize(cameraParameters)
        val cantFindPreviewSizesMessage = "Could not get a list of camera preview sizes. Camera parameters are invalid."
        // A null list and an empty list of supported preview sizes both end in
        // CameraParametersException.
        val previewSizes = cameraParameters.supportedPreviewSizes ?: throw CameraParametersException(cantFindPreviewSizesMessage)
        if (previewSizes.isEmpty()) {
            throw CameraParametersException(cantFindPreviewSizesMessage)
        }

        // Example: a largest picture of 4000x3000 gives a ratio of 1.333, so the largest preview
        // size matching 4:3 is chosen.
        val aspectRatio = pictureSize.width.toDouble() / pictureSize.height.toDouble()
        return Utils.getLargestSizeWithAspectRatioMatch(previewSizes, aspectRatio)
    }

    fun addPictureCallback(pictureCallback: PictureCallback) {
        logger.logMethod()
        synchronized(pictureCallbacks) {
            pictureCallbacks.add(pictureCallback)
        }
    }

    fun removePictureCallback(pictureCallback: PictureCallback) {
        logger.logMethod()
        synchronized(pictureCallbacks) {
            pictureCallbacks.remove(pictureCallback)
        }
    }

}
