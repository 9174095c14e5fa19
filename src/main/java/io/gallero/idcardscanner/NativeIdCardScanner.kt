/*
 * Wraps a native scanner instance behind a Long handle. The constructor gets the handle from ctor,
 * each public method passes it with its arguments to a matching external function, and finalize
 * hands it to dtor. Scans take a Bitmap, JPEG bytes or an NV21 frame and return an IdScanResult
 * built natively. The setters choose which document types and what sharpness score are accepted.
 * All public methods except finalize are synchronized on the instance, so calls on one scanner run
 * one at a time.
 */
package io.gallero.idcardscanner

import android.graphics.Rect
import androidx.annotation.Keep

/**
 * JNI binder class.
 */
class NativeIdCardScanner @Keep
constructor(tessDataPath: String,
            accumulateFrames: Boolean) {

    // Set once during construction. Because ctor is external, the native library must already be
    // loaded, or creating a scanner fails with UnsatisfiedLinkError.
    private val nativeHandle = ctor(tessDataPath, accumulateFrames)

    @Keep
    @Synchronized
    fun clear() {
        clearNative(nativeHandle)
    }

    // Acts as the JVM finalizer, so dtor runs only when the runtime collects the object. It is not
    // synchronized with the scan methods.
    fun finalize() {
        dtor(nativeHandle)
    }

    @Keep @Synchronized
    fun scanBitmap(bitmap: android.graphics.Bitmap, shouldRecognize: Boolean, orientation: Int): IdScanResult {
        return jniScanBitmap(nativeHandle, bitmap, shouldRecognize, orientation)
    }

    @Keep
    @Synchronized
    fun scanJpeg(jpeg: ByteArray, shouldRecognize: Boolean, orientation: Int): IdScanResult {
        return jniScanJpeg(nativeHandle, jpeg, shouldRecognize, orientation)
    }

    // orientation and finderRect have defaults, but shouldRecognize follows them without one. A
    // caller relying on the defaults must therefore pass shouldRecognize by name.
    @Keep
    @Synchronized
    fun scanNv21(nv21: ByteArray,
                 width: Int,
                 height: Int,
                 orientation: Int = 0,
                 finderRect: Rect? = null,
                 shouldRecognize: Boolean): IdScanResult {
        return jniScanNv21(nativeHandle, nv21, width, height, orientation, finderRect, shouldRecognize)
    }

    @Keep
    @Synchronized
    fun setAcceptedDocumentTypes(acceptedDocumentTypes: List<IdScanResult.DocumentType>) {
        setAcceptedDocumentTypesNative(nativeHandle, acceptedDocumentTypes)
    }

    @Keep
    @Synchronized
    fun setAcceptedSharpnessScore(acceptedSharpnessScore: Float) {
        setAcceptedSharpnessScoreNative(nativeHandle, acceptedSharpnessScore)
    }

    @Keep
    private external fun clearNative(nativePtr: Long)

    @Keep
    private external fun ctor(tessDataPath: String, accumulateFrames: Boolean): Long

    @Keep
    private external fun dtor(nativePtr: Long)

    @Keep
    private external fun jniScanBitmap(nativePtr: Long, bitmap: android.graphics.Bitmap, shouldRecognize: Boolean, orientation: Int): IdScanResult

    @Keep
    private external fun jniScanJpeg(nativePtr: Long, jpeg: ByteArray, shouldRecognize: Boolean, orientation: Int): IdScanResult

    @Keep
    private external fun jniScanNv21(nativePtr: Long,
                                     nv21: ByteArray,
                                     width: Int,
                                     height: Int,
                                     orientation: Int,
                                     finderRect: Rect?,
                                     shouldRecognize: Boolean): IdScanResult

    @Keep
    private external fun setAcceptedDocumentTypesNative(nativePtr: Long, acceptedDocumentTypes: List<IdScanResult.DocumentType>)

    @Keep
    private external fun setAcceptedSharpnessScoreNative(nativePtr: Long, acceptedSharpnessScore: Float)
}
