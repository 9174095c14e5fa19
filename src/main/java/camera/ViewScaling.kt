/*
 * Helpers for fitting a camera buffer into a view and for reasoning about display rotation. Both
 * scale functions return x and y factors relative to the view's own size: center-crop uses the
 * larger fitting scale and fit uses the smaller.
 */
package camera

import android.content.Context
import android.graphics.Point
import android.util.Pair
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.WindowManager
import io.gallero.sdk.exceptions.camera.CameraTransformationException
import kotlin.math.max
import kotlin.math.min

object ViewScaling {
    @JvmStatic
    fun centerCropScale(
        view: View,
        bufferSize: Size
    ): Pair<Float, Float> {
        // Zero sizes, such as before layout, yield identity scale and avoid dividing by zero.
        if (view.width == 0 || view.height == 0 || bufferSize.width == 0 || bufferSize.height == 0) {
            return Pair(1.0f, 1.0f)
        }
        val screenAspectRatio = bufferSize.width.toFloat() / view.measuredWidth
        val widthAspectRatio = bufferSize.height.toFloat() / view.measuredHeight
        // Example: a 1000x2000 view with a 1920x1080 buffer gives ratios 1.92 and 0.54, and scale
        // = max(0.521, 1.852) = 1.852. That yields x ≈ 3.56 and y = 1.0, so the buffer fills the
        // view and the overflowing width is cropped.
        val scale = max(
            view.measuredWidth.toFloat() / bufferSize.width,
            view.measuredHeight.toFloat() / bufferSize.height
        )
        return Pair(screenAspectRatio * scale, widthAspectRatio * scale)
    }

    @JvmStatic
    fun fitScale(
        view: View,
        bufferSize: Size
    ): Pair<Float, Float> {
        if (view.width == 0 || view.height == 0 || bufferSize.width == 0 || bufferSize.height == 0) {
            return Pair(1.0f, 1.0f)
        }
        val screenAspectRatio = bufferSize.width.toFloat() / view.measuredWidth
        val widthAspectRatio = bufferSize.height.toFloat() / view.measuredHeight
        // With min, the same example gives scale 0.521, so x = 1.0 and y ≈ 0.28, and the whole
        // buffer stays visible inside the view.
        val scale = min(
            view.measuredWidth.toFloat() / bufferSize.width,
            view.measuredHeight.toFloat() / bufferSize.height
        )
        return Pair(screenAspectRatio * scale, widthAspectRatio * scale)
    }

    @JvmStatic
    fun isDisplayRotated(context: Context, rotation: Int): Boolean {
        val windowService = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowService.defaultDisplay
        val realSize = Point()

        display.getRealSize(realSize)

        val isWidthSmallerThanHeight = realSize.x < realSize.y

        // True when the rotation keeps the display tall in its natural orientation: 0 or 180 with
        // a tall real size, or 90 or 270 with a wide one.
        return ((rotation == 0 || rotation == 180) &&
                isWidthSmallerThanHeight) ||
                ((rotation == 90 || rotation == 270) &&
                        !isWidthSmallerThanHeight)
    }

    @JvmStatic
    fun rotationToDegrees(rotationConstant: Int): Int = when (rotationConstant) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw CameraTransformationException("Unsupported surface rotation constant: $rotationConstant")
    }
}
