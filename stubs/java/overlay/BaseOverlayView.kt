// Stand-in for the scanner SDK's overlay.BaseOverlayView (the SDK is not in the build): the base of
// an overlay that a camera view shows and that is told of the documents detected in its frames. The
// SDK's auto snapping is not rebuilt: the overlay keeps the last detection and snaps nothing.
package overlay

import android.graphics.PointF
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import ui.camera.preview.GalleroCameraView2
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseOverlayView(cameraView: GalleroCameraView2) {

    /** A document detected in a frame: its status and its polygon (relative points). */
    class Detection(val status: DocumentDetectionStatus, val polygon: List<PointF>)

    /** Whether auto snapping is on. */
    protected val enabledFlag = AtomicBoolean(false)

    var enabled: Boolean
        get() = enabledFlag.get()
        set(value) = enabledFlag.set(value)

    /** Whether detections are taken. */
    protected var isDetecting = true

    /** The overlay drawn over the preview: here only the last detection. */
    protected val overlay: BaseOverlayView
        get() = this

    var lastDetection: Detection? = null
        private set

    protected fun notifyDetection(detection: Detection) {
        lastDetection = detection
    }

    /** Forgets the last detection. */
    fun reset() {
        lastDetection = null
    }
}
