package imagefilter

import android.graphics.Bitmap
import app.image4.SelectedContour
import app.imaging.ImageProcessorBuilder

data class CropFilter(val contour: SelectedContour) {
    /** The contour under the name the crop screen reads. */
    val selectedContour: SelectedContour get() = contour


    /**
     * The contour polygon is passed in normalized form, so it does not depend on the bitmap's
     * pixel size.
     */
    fun crop(bitmap: Bitmap): Bitmap {
        return ImageProcessorBuilder(bitmap)
            .cropPolygon(contour.normalizedPolygon)
            .processedBitmap!!
    }
}
