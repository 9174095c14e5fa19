/*
 * Turns a raw JPEG from the camera host into a processed bitmap for subclasses. It builds an
 * operation list that rotates by the reported orientation and, when a finder polygon exists, crops
 * to it. It then delivers the result through onPictureTaken.
 */
package io.gallero.sdk.camera

import android.graphics.Bitmap
import android.graphics.PointF

import io.gallero.sdk.process.CropOperation
import io.gallero.sdk.process.ImageProcessor
import io.gallero.sdk.process.Operation
import io.gallero.sdk.process.RotateOperation

abstract class FinderPictureCallback(val imageProcessor: ImageProcessor) : BasePictureCallback {

    override fun onPictureTakenInternal(image: ByteArray, imageOrientation: Int, finderRect: List<PointF>, isCapturedAutomatically: Boolean) {
        val operations = ArrayList<Operation>()
        // Rotation is always the first operation, and the crop, when present, follows it in the
        // list.
        operations.add(RotateOperation(imageOrientation))
        if (finderRect.isNotEmpty()) {
            operations.add(CropOperation(finderRect))
        }

        // The orientation is reported as 0 because the rotation has already been applied to the
        // bitmap passed here.
        onPictureTaken(imageProcessor.processJpeg(image, operations, true), CaptureInfo(0, isCapturedAutomatically))
    }

    abstract fun onPictureTaken(image: Bitmap, captureInfo: CaptureInfo)
}
