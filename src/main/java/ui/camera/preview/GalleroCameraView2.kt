package ui.camera.preview

import io.gallero.sdk.camera.FrameHandler
import overlay.BaseOverlayView

/**
 * A camera preview of the document scanner that passes its preview frames to frame handlers.
 */
interface GalleroCameraView2 {

    /** The handler of the given class already added to this view, or null. */
    fun <T : FrameHandler> getFrameHandler(clazz: Class<T>): T?

    fun addFrameHandler(frameHandler: FrameHandler)

    /** Shows the overlay over the preview. */
    fun addOverlay(overlay: BaseOverlayView)
}
