/*
 * Wraps a native text recognizer reached through JNI and keeps a Kotlin copy of its configuration.
 * The ctor override creates the native object, and configureNative applies the stored config to a
 * given pointer. setConfiguration, cleanRecognitionQueue and scanNv21 each run their JNI call
 * through runDisposing, using the pointer it supplies. Because config lives on the Kotlin side,
 * any configureNative call pushes the most recent settings.
 */
package io.gallero.generictext

import android.graphics.Rect
import app.nativeresource.NativeHandle

internal class NativeGenericTextRecognizer
    : NativeHandle() {

    companion object {
        const val DEFAULT_OCR_RESOLUTION_LIMIT = 0
        const val DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT = 2
        const val DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT = 3
    }

    // Initial settings come from the companion defaults, with allowedSymbols, validator and both
    // callbacks left null.
    var config: NativeGenericTextRecognizerConfig = NativeGenericTextRecognizerConfig(
        minimumNumberOfRequiredFramesWithEqualRecognitionResult = DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT,
        maximumNumberOfAccumulatedFrames = DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT,
        ocrResolutionLimit = DEFAULT_OCR_RESOLUTION_LIMIT,
        matchSubstringForPattern = false,
        allowedSymbols = null,
        validator = null,
        callback = null,
        callbackCleaner = null,
    )

    override fun ctor(): Long {
        return nativeCtor()
    }

    // Reads the config field at call time, so it reflects the latest setConfiguration.
    override fun configureNative(nativeImplPtr: Long) {
        jniSetConfiguration(nativeImplPtr, config)
    }

    // The field is assigned before the native call so that later configureNative calls apply the
    // same settings.
    fun setConfiguration(config: NativeGenericTextRecognizerConfig) {
        this.config = config

        runDisposing { jniSetConfiguration(it, config) }
    }

    fun cleanRecognitionQueue() {

        runDisposing { jniCleanRecognitionQueue(it) }
    }

    // Passes the NV21 bytes, size, orientation (default 0) and optional finderRect (default null)
    // unchanged to the native scan, and returns its result.
    fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int = 0,
        finderRect: Rect? = null,
    ): NativeTextRecognitionResult {

        return runDisposing {
            jniScanNv21(
                it,
                nv21,
                width,
                height,
                orientation,
                finderRect,
            )
        }
    }

    private external fun nativeCtor(): Long
    private external fun jniSetConfiguration(recognizerPtr: Long, config: NativeGenericTextRecognizerConfig)

    private external fun jniCleanRecognitionQueue(recognizerPtr: Long): Unit

    private external fun jniScanNv21(
        recognizerPtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?,
    ): NativeTextRecognitionResult

    external override fun dtor(nativeImplPtr: Long)
}
