/*
 * Wraps a native MRZ recognizer behind a Long handle. ctor creates it from a tessdata path and a
 * cascade file path, and dtor releases it in finalize. Each public method passes the handle and
 * its input to one external function and returns the MRZRecognitionResult built there. Inputs are
 * a raw MRZ string, or an image as NV21, BGR, JPEG bytes or a Bitmap, optionally limited to an
 * area. None of these methods is synchronized, so this class adds no locking around calls that
 * share the handle.
 */
package io.gallero.mrzscanner

import android.graphics.Rect
import io.gallero.mrzscanner.model.MRZRecognitionResult

/**
 * JNI binder class.
 */
class MRZRecognizer (tessDataPath: String, cascadeFilePath: String) {

    /**
     * Created once in the constructor. Because ctor is external, the native library must be loaded
     * before an instance is made.
     */
    private val nativeHandle = ctor(tessDataPath, cascadeFilePath)

    /**
     * Frees the native recognizer through dtor when the runtime finalizes this object.
     */
    fun finalize() {
        dtor(nativeHandle)
    }

    fun parseMRZString(mrzString: String): MRZRecognitionResult {
        return parseStringNative(nativeHandle, mrzString)
    }

    /**
     * Splits areaRect into left, top, width and height before calling the native side. For
     * Rect(10, 20, 110, 70) it passes 10, 20, 100, 50. Width and height are right minus left and
     * bottom minus top, so an unsorted Rect yields negative sizes, which are passed unchanged.
     */
    fun recognizeInAreaNV21(nv21: ByteArray?, width: Int, height: Int, orientation: Int,
                            areaRect: Rect, detectMRZ: Boolean): MRZRecognitionResult {
        // Calls the private external overload of the same name, which the extra Long handle and
        // split rectangle set apart by parameter list.
        return recognizeInAreaNV21(nativeHandle, nv21, width, height, orientation, areaRect.left, areaRect.top, areaRect.width(), areaRect.height(), detectMRZ)
    }

    fun recognizeMRZ(nv21: ByteArray?,
                     width: Int,
                     height: Int,
                     orientation: Int): MRZRecognitionResult {
        return recognize(nativeHandle, nv21, width, height, orientation)
    }

    /**
     * The nullable arrays and Bitmap in these methods are passed through without a null check in
     * Kotlin.
     */
    fun recognizeMRZBGR(bgr: ByteArray?,
                        width: Int,
                        height: Int,
                        orientation: Int): MRZRecognitionResult {
        return recognizeBGR(nativeHandle, bgr, width, height, orientation)
    }

    fun recognizeMRZBitmap(bitmap: android.graphics.Bitmap?,
                           orientation: Int): MRZRecognitionResult {
        return recognizeBitmap(nativeHandle, bitmap, orientation)
    }

    /**
     * Uses the same rectangle split as recognizeInAreaNV21, but the frame is JPEG bytes. Width and
     * height are passed alongside the bytes rather than read from them here.
     */
    fun recognizeMRZInAreaJPEG(jpeg: ByteArray?,
                               width: Int,
                               height: Int,
                               orientation: Int,
                               areaRect: Rect,
                               detectMRZ: Boolean): MRZRecognitionResult {
        return recognizeInAreaJPEG(nativeHandle, jpeg, width, height, orientation, areaRect.left, areaRect.top, areaRect.width(), areaRect.height(), detectMRZ)
    }

    fun recognizeMRZJPEG(jpeg: ByteArray?, width: Int, height: Int, orientation: Int): MRZRecognitionResult {
        return recognizeJPEG(nativeHandle, jpeg, width, height, orientation)
    }

    /**
     * These are bound to native code by name and parameter list, so renaming one or changing its
     * parameters breaks the JNI binding.
     */
    private external fun ctor(tessDataPath: String, cascadeFilePath: String): Long
    private external fun dtor(recognizerPtr: Long)
    private external fun parseStringNative(recognizerPtr: Long, mrzString: String): MRZRecognitionResult

    private external fun recognize(recognizerPtr: Long,
                                   nv21: ByteArray?,
                                   width: Int,
                                   height: Int,
                                   orientation: Int): MRZRecognitionResult

    private external fun recognizeBGR(recognizerPtr: Long,
                                      bgr: ByteArray?,
                                      width: Int, height: Int,
                                      orientation: Int): MRZRecognitionResult

    private external fun recognizeBitmap(recognizerPtr: Long,
                                         bitmap: android.graphics.Bitmap?,
                                         orientation: Int): MRZRecognitionResult

    private external fun recognizeInAreaJPEG(recognizerPtr: Long, jpeg: ByteArray?,
                                             width: Int, height: Int,
                                             orientation: Int, areaLeft: Int, areaTop: Int, areaWidth: Int, areaHeight: Int, detectMRZ: Boolean
    ): MRZRecognitionResult

    private external fun recognizeInAreaNV21(recognizerPtr: Long,
                                             nv21: ByteArray?,
                                             width: Int,
                                             height: Int,
                                             orientation: Int,
                                             areaLeft: Int,
                                             areaTop: Int,
                                             areaWidth: Int,
                                             areaHeight: Int,
                                             detectMRZ: Boolean
    ): MRZRecognitionResult

    private external fun recognizeJPEG(recognizerPtr: Long,
                                       jpeg: ByteArray?,
                                       width: Int,
                                       height: Int,
                                       orientation: Int): MRZRecognitionResult
}
