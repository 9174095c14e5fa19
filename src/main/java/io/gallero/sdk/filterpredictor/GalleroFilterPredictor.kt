/*
 * Wraps a native filter predictor built from the model file that the blob manager supplies, and
 * turns its prediction for a bitmap into an ImageFilterType. The model path is resolved once at
 * construction, and an IOException there becomes a FilterPredictorBlobRuntimeException.
 */
package io.gallero.sdk.filterpredictor

import android.graphics.Bitmap
import io.gallero.sdk.blob.BlobManager
import io.gallero.sdk.exceptions.imageprocessing.FilterPredictorBlobRuntimeException
import io.gallero.sdk.process.ImageFilterType
import java.io.IOException

internal class GalleroFilterPredictor(blobManager: BlobManager) : FilterPredictor {

    private val predictor: io.gallero.filterpredictor.FilterPredictor

    init {
        val modelPath = try {
            blobManager.filterPredictionModelFile.path
        } catch (e: IOException) {
            throw FilterPredictorBlobRuntimeException("Filter prediction TensorFlow model file is not available.")
        }

        predictor = io.gallero.filterpredictor.FilterPredictor(modelPath)
    }

    override fun predict(bitmap: Bitmap): ImageFilterType {
        // The native predictor yields a code, which ImageFilterType.getByCode maps to the SDK
        // enum.
        return ImageFilterType.getByCode(predictor.predict(bitmap))
    }

}
