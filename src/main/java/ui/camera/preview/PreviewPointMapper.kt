/*
 * Converts points on a preview view into camera coordinates. The init block runs once: it orients
 * the preview size to the current display rotation, scales it by the factor the scale type
 * implies, and builds a ScaledPreviewMapper for that scaled size. mapPoint then shifts each point
 * by the alignment offset between the view and the scaled preview, and passes it to that mapper.
 * If the preview size is missing or the view has no area, nothing is computed and mapPoint returns
 * a fixed point.
 */
package ui.camera.preview

import android.graphics.Point
import android.graphics.PointF
import android.util.Size
import android.view.Display
import android.view.Surface
import androidx.camera.view.PreviewView
import androidx.camera.view.PreviewView.ScaleType.FILL_CENTER
import androidx.camera.view.PreviewView.ScaleType.FILL_END
import androidx.camera.view.PreviewView.ScaleType.FILL_START
import androidx.camera.view.PreviewView.ScaleType.FIT_CENTER
import androidx.camera.view.PreviewView.ScaleType.FIT_END
import androidx.camera.view.PreviewView.ScaleType.FIT_START
import camera.CameraInfo
import camera.CameraPointMapper
import camera.ScaledPreviewMapper
import io.gallero.sdk.exceptions.camera.CameraConfigurationException
import kotlin.math.max
import kotlin.math.min

/**
 * Maps points of the preview view to camera points, taking the display rotation and the
 * preview scale type into account.
 */
class PreviewPointMapper(
    display: Display,
    cameraInfo: CameraInfo,
    previewSize: Size?,
    private val scaleType: PreviewView.ScaleType,
    viewWidthArg: Int,
    viewHeightArg: Int
) : CameraPointMapper() {
    /**
     * False when previewSize is null or either view side is not positive. In that case mapper is
     * null and both scaled sizes are 0.
     */
    private val isConfigured: Boolean
    private val viewWidth = viewWidthArg.toFloat()
    private val viewHeight = viewHeightArg.toFloat()
    private val scaledWidth: Float
    private val scaledHeight: Float
    private val mapper: ScaledPreviewMapper?
    override fun mapPoint(x: Float, y: Float): PointF {
        if (!isConfigured) {
            // This fixed result is distinct from the (0, 0) returned when the mapper yields null.
            return PointF(2.0F, 2.0F)
        }
        var dx = 0F
        var dy = 0F
        if (scaleType === FILL_START || scaleType === FIT_START) {
            // no-op
        } else if (scaleType === FILL_CENTER || scaleType === FIT_CENTER) {
            // With view 1080x1600 and FILL_CENTER scaled to 1080x1920, the offset is dx 0 and dy
            // 160. With FIT_CENTER scaled to 900x1600, it is dx -90 and dy 0.
            dx = (scaledWidth - viewWidth) / 2
            dy = (scaledHeight - viewHeight) / 2
        } else if (scaleType === FILL_END || scaleType === FIT_END) {
            // End alignment puts all of the overflow, or the gap, before the view's origin.
            dx = scaledWidth - viewWidth
            dy = scaledHeight - viewHeight
        }
        val newX = x + dx
        val newY = y + dy
        val result = if (mapper != null) mapper.map(newX, newY) else null
        return if (result != null) {
            PointF(result.x, result.y)
        } else {
            PointF(0F, 0F)
        }
    }

    /**
     * Infers the device's natural orientation from the current size and rotation. For example,
     * 1080x2340 at ROTATION_0 and 2340x1080 at ROTATION_90 are both natural portrait.
     */
    private fun isNaturalPortrait(display: Display): Boolean {
        val point = Point()
        display.getRealSize(point)
        val rotation = display.rotation
        val displayWidth = point.x
        val displayHeight = point.y
        return (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
                && displayWidth < displayHeight)
                || ((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
                && displayWidth >= displayHeight))
    }

    init {
        if (previewSize == null || viewWidth <= 0 || viewHeight <= 0) {
            isConfigured = false
            scaledWidth = 0F
            scaledHeight = 0F
            mapper = null
        } else {
            isConfigured = true
            val sx: Float
            val sy: Float
            // This is true when the screen is currently landscape, which keeps the preview's width
            // and height as given. In portrait they are swapped, so a 1920x1080 preview becomes sx
            // 1080 and sy 1920.
            if (if (isNaturalPortrait(display)) {
                    display.rotation != Surface.ROTATION_0 && display.rotation != Surface.ROTATION_180
                } else {
                    display.rotation != Surface.ROTATION_90 && display.rotation != Surface.ROTATION_270
                }
            ) {
                sx = previewSize.width.toFloat()
                sy = previewSize.height.toFloat()
            } else {
                sx = previewSize.height.toFloat()
                sy = previewSize.width.toFloat()
            }
            // FILL takes the larger ratio so the preview covers the view, and FIT takes the
            // smaller so it fits inside. For view 1080x1600 with sx 1080 and sy 1920, rx is 1.0
            // and ry is 0.833. FILL gives 1.0 and FIT gives 0.833.
            val resizeFactor: Float = when (scaleType) {
                FILL_CENTER, FILL_START, FILL_END -> {
                    val rx = viewWidth / sx
                    val ry = viewHeight / sy
                    max(rx, ry)
                }
                FIT_START, FIT_CENTER, FIT_END -> {
                    val rx = viewWidth / sx
                    val ry = viewHeight / sy
                    min(rx, ry)
                }
                else -> {
                    // Any other scale type aborts construction with this exception.
                    throw CameraConfigurationException("Unknown scale type $scaleType")
                }
            }
            scaledWidth = resizeFactor * sx
            scaledHeight = resizeFactor * sy
            // The mapper receives the scaled size, matching the scaled-preview coordinates that
            // mapPoint produces after adding its offsets.
            mapper = ScaledPreviewMapper(
                display,
                cameraInfo,
                scaledWidth, scaledHeight
            )
        }
    }
}
