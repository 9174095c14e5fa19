/*
 * Camera-preview filter that forwards a detection to the base filter only when both stabilizers
 * pass it, and resets the base filter otherwise.
 */
package app.detection

import android.graphics.PointF
import filter.BaseFilter
import io.gallero.sdk.core.contourdetector.DocumentDetectionStatus
import ui.camera.preview.GalleroCameraView2

abstract class DocumentDetectionFilter(cameraView: GalleroCameraView2) : BaseFilter(cameraView) {
    val polygonStabilizer: PolygonStabilizer
    val statusStabilizer: StatusStabilizer

    data class Param(val status: DocumentDetectionStatus, val polygon: List<PointF>)

    init {
        polygonStabilizer = PolygonStabilizer()
        statusStabilizer = StatusStabilizer()
    }

    override fun reset() {
        super.reset()
        polygonStabilizer.reset()
    }

    /**
     * Any argument that is not a Param throws ClassCastException.
     */
    override fun accept(param: Any): Boolean {
        return accept(param as Param)
    }

    open fun accept(param: Param): Boolean {
        // && short-circuits, so while the status is unstable the polygon stabilizer neither sees
        // nor stores the polygon.
        return if (statusStabilizer.check(param.status) && polygonStabilizer.accept(param.polygon)) {
            super.accept(param)
        } else {
            // Only the base state is reset here; the remembered polygon survives, unlike in
            // reset().
            super.reset()
            false
        }
    }

}
