// Stand-in for the scanner SDK's camera view io.gallero.sdk.camera.GalleroCameraView (the SDK's camera
// is not in the build): a FrameLayout with the calls the app makes. It opens no camera, so its open
// callback is never called, it delivers no preview frames to its frame handlers and takes no
// pictures; flash, sound and preview-mode settings are only kept.
package io.gallero.sdk.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import camera.capture.CameraOpenCallback
import camera.capture.PictureCallback
import camera.capture.PreviewMode
import overlay.BaseOverlayView
import ui.camera.preview.GalleroCameraView2

class GalleroCameraView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), GalleroCameraView2 {

    private val frameHandlers = LinkedHashSet<FrameHandler>()
    private val pictureCallbacks = LinkedHashSet<PictureCallback>()
    private val overlays = LinkedHashSet<BaseOverlayView>()
    private var cameraOpenCallback: CameraOpenCallback? = null
    private var previewMode = PreviewMode.FILL_IN
    private var autoFocusSound = true
    private var shutterSound = true
    private var flashEnabled = false

    override fun <T : FrameHandler> getFrameHandler(clazz: Class<T>): T? =
        frameHandlers.firstOrNull { clazz.isInstance(it) }?.let { clazz.cast(it) }

    override fun addFrameHandler(frameHandler: FrameHandler) {
        frameHandlers.add(frameHandler)
    }

    override fun addOverlay(overlay: BaseOverlayView) {
        overlays.add(overlay)
    }

    fun setPreviewMode(mode: PreviewMode) {
        previewMode = mode
    }

    fun setCameraOpenCallback(callback: CameraOpenCallback) {
        cameraOpenCallback = callback
    }

    fun setAutoFocusSound(enabled: Boolean) {
        autoFocusSound = enabled
    }

    fun setShutterSound(enabled: Boolean) {
        shutterSound = enabled
    }

    /** No camera here, so there is no focus mode to set. */
    fun continuousFocus() {
    }

    /** No camera is opened here. */
    fun onResume() {
    }

    fun onPause() {
    }

    fun addPictureCallback(callback: PictureCallback) {
        pictureCallbacks.add(callback)
    }

    fun removePictureCallback(callback: PictureCallback) {
        pictureCallbacks.remove(callback)
    }

    fun isFlashEnabled(): Boolean = flashEnabled

    fun useFlash(enabled: Boolean) {
        flashEnabled = enabled
    }

    /** No camera here, so no picture is taken and the picture callbacks are not called. */
    fun takePicture(acquireFocus: Boolean) {
    }
}
