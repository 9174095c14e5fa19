package com.belnonex.evmelix.gallero.screens.crop

import android.graphics.Bitmap
import android.graphics.PointF
import app.activity3.Action2

/**
 * The one-shot effects of the crop screen, as CropActivity renders them.
 */
sealed class CropAction : Action2 {
    class BitmapLoaded(val bitmap: Bitmap) : CropAction()
    class PolygonLoaded(val polygon: List<PointF>) : CropAction()
    class ShowError(val error: Throwable) : CropAction()
    object Close : CropAction()
}
