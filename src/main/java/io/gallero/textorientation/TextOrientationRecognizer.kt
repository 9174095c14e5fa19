/*
 * Wraps a native text-orientation recognizer built from the tessdata path given at construction.
 * Each recognize call passes the Long that runDisposing hands its block as the recognizer pointer.
 * The integer code from native code is mapped to a TextOrientation.
 */
package io.gallero.textorientation

import android.graphics.Bitmap
import app.nativeresource.NativeHandle
import io.gallero.textorientation.model.TextOrientation

class TextOrientationRecognizer(private val tessDataPath: String) : NativeHandle() {

    private external fun ctor(tessDataPath: String): Long
    /**
     * The no-argument override gives the stored path to the native overload, which returns the
     * handle value.
     */
    override fun ctor(): Long {
        return ctor(tessDataPath)
    }

    override external fun dtor(recognizerPtr: Long)

    /**
     * requestedConfidence goes to native code unchanged; no range check is done here.
     */
    public fun recognizeBitmap(bitmap: Bitmap, requestedConfidence: Float): TextOrientation {
        return runDisposing {
            TextOrientation.fromCode(recognizeBitmapNative(it, bitmap, requestedConfidence))
        }
    }

    private external fun recognizeBitmapNative(recognizerPtr: Long, image: Bitmap, requestedConfidence: Float): Int

    public fun recognizeJPEG(jpeg: ByteArray, width: Int, height: Int, requestedConfidence: Float): TextOrientation {
        return runDisposing {
            TextOrientation.fromCode(recognizeJPEGNative(it, jpeg, width, height, requestedConfidence))
        }
    }

    private external fun recognizeJPEGNative(recognizerPtr: Long, jpeg: ByteArray, width: Int, height: Int, requestedConfidence: Float): Int

}
