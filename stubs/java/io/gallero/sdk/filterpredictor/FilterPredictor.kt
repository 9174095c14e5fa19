// Stand-in for the scanner SDK's io.gallero.sdk.filterpredictor.FilterPredictor (the SDK's prediction
// model is not in the build): the one member the tree's implementation overrides.
package io.gallero.sdk.filterpredictor

import android.graphics.Bitmap
import io.gallero.sdk.process.ImageFilterType

interface FilterPredictor {
    fun predict(bitmap: Bitmap): ImageFilterType
}
