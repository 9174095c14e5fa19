package app.di.provider

import android.graphics.Bitmap
import app.image4.SelectedContour
import app.scan2.ContourDetectorProvider
import app.singletons.SelectContourUseCase

/**
 * Finds the document outline on a picture the camera took or the user imported, with the SDK's
 * contour detector; a picture without a usable outline gets the whole-image contour.
 */
class ProviderBundle(
    private val detectorProvider: ContourDetectorProvider,
    private val selectContour: SelectContourUseCase,
) {

    fun detectContour(bitmap: Bitmap): SelectedContour =
        selectContour.detect(detectorProvider.detector, bitmap)
}
