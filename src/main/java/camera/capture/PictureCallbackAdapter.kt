/*
 * Adapts the raw picture callback into a simpler one. Orientation and the automatic-capture flag
 * are packed into a CaptureInfo, and the finder rectangle is dropped before subclasses see the
 * image.
 */
package camera.capture

abstract class PictureCallbackAdapter : PictureCallback {

    override fun onPictureTaken(image: ByteArray, orientation: kotlin.Int, finderRect: kotlin.collections.List<*>, automaticCapture: kotlin.Boolean) {
        onPictureCaptured(image, CaptureInfo(orientation, automaticCapture))
    }

    abstract fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo)

    companion object {
        @JvmField
        val NoOp: PictureCallbackAdapter = object : PictureCallbackAdapter() {
            override fun onPictureCaptured(image: ByteArray, captureInfo: CaptureInfo) {
                /* no op */
            }
        }
    }

}
