/*
 * Wraps a native license plate scanner behind NativeHandle. The tessdata path goes to the native
 * ctor, and each call passes the native pointer that runDisposing supplies as it to a JNI
 * function. A Kotlin-side copy of the configuration is kept so configureNative can apply it to the
 * native instance. NV21 frames go in and NativeLicensePlateScanResult comes back.
 */
package io.gallero.licenseplate

import android.graphics.Rect
import app.nativeresource.NativeHandle

class NativeLicensePlateScanner(private val tessDataPath: String) : NativeHandle() {

    private var scannerConfig: NativeLicensePlateScannerConfig = NativeLicensePlateScannerConfig(
        minimumNumberOfRequiredFramesWithEqualScanResult = DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT,
        maximumNumberOfAccumulatedFrames = DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT,
        scannerStrategy = NativeLicensePlateScanStrategy.LicensePlateML.nativeId
    )

    fun setConfiguration(config: NativeLicensePlateScannerConfig) {
        // Stored before the native call so configureNative applies this config, not the defaults.
        scannerConfig = config
        runDisposing { jniSetConfiguration(it, config) }
    }

    override fun configureNative(nativeImplPtr: Long) = jniSetConfiguration(nativeImplPtr, scannerConfig)

    override fun ctor(): Long = ctor(tessDataPath)

    /**
     * Orientation defaults to 0 and finderRect to null, and both reach native code unchanged.
     */
    fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int = 0,
        finderRect: Rect? = null
    ) = runDisposing {
        jniScanNv21(it, nv21, width, height, orientation, finderRect)
    }


    fun cleanRecognitionQueue() = runDisposing {
        jniCleanRecognitionQueue(it)
    }

    external override fun dtor(nativeImplPtr: Long)

    private external fun ctor(tessDataPath: String): Long

    private external fun jniSetConfiguration(recognizerPtr: Long, config: NativeLicensePlateScannerConfig)

    private external fun jniCleanRecognitionQueue(recognizerPtr: Long)

    private external fun jniScanNv21(
        recognizerPtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?
    ): NativeLicensePlateScanResult

    companion object {

        /**
         * Defaults for the initial config, which setConfiguration replaces.
         */
        const val DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT = 2
        const val DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT = 3
    }
}
