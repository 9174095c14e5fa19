/*
 * Extends NativeHandle by supplying its native constructor, destructor and configure hooks. The
 * Kotlin-side config is the copy that gets handed to native code, and scanNv21 passes NV21 frames
 * to the native scan.
 */
package io.gallero.vin

import android.graphics.Rect
import app.nativeresource.NativeHandle

class NativeVinScanner : NativeHandle() {
    /**
     * Exposed as a plain field with no getter or setter, and it starts with the companion's
     * default values.
     */
    @JvmField
    var config: NativeVinScannerConfig =
        NativeVinScannerConfig(DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT, DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT, DEFAULT_OCR_RESOLUTION_LIMIT)

    override fun configureNative(nativeImplPtr: Long) {
        jniSetConfiguration(nativeImplPtr, config)
    }

    override fun ctor(): Long = nativeCtor()

    external override fun dtor(nativeImplPtr: Long)

    /**
     * All arguments go unchanged to native code, together with the handle that runDisposing
     * supplies.
     */
    fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int = 0,
        finderRect: Rect? = null
    ): NativeVinScanResult = runDisposing { jniScanNv21(it, nv21, width, height, orientation, finderRect) }

    fun setConfiguration(config: NativeVinScannerConfig) {
        // The config is stored before the native update, so configureNative passes the newest
        // config whenever it runs.
        this.config = config
        runDisposing { jniSetConfiguration(it, config) }
    }

    private external fun nativeCtor(): Long
    private external fun jniSetConfiguration(recognizerPtr: Long, config: NativeVinScannerConfig?)
    private external fun jniScanNv21(recognizerPtr: Long, nv21: ByteArray, width: Int, height: Int, orientation: Int, finderRect: Rect?): NativeVinScanResult

    companion object {
        const val DEFAULT_MINIMUM_REQUIRED_FRAME_COUNT = 2
        const val DEFAULT_MAXIMUM_ACCUMULATED_FRAME_COUNT = 3
        const val DEFAULT_OCR_RESOLUTION_LIMIT = 0
    }
}
