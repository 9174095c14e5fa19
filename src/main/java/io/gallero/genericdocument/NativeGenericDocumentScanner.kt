/*
 * Wraps a native document scanner: each public call hands the native pointer from runDisposing to
 * an external JNI function, and the scan calls return a GenericDocumentScanResult. The three
 * settings fields hold the latest accepted document types, excluded field types and accumulation
 * settings. The setters store a value and push it to native code at once, while configureNative
 * replays any non-null stored values onto a given pointer. All public methods are synchronized on
 * the instance, so scans, clears and setting changes never overlap on one scanner.
 */
package io.gallero.genericdocument

import android.graphics.Bitmap
import android.graphics.Rect
import io.gallero.genericdocument.entity.GenericDocumentScanResult
import io.gallero.genericdocument.entity.ResultAccumulationConfig
import io.gallero.genericdocument.entity.RootDocumentType
import app.nativeresource.NativeHandle

@Suppress("KotlinJniMissingFunction")
class NativeGenericDocumentScanner : NativeHandle() {

    /**
     * Assigning this field directly only stores the list; it reaches native code when
     * configureNative runs, whereas setAcceptedDocumentTypes also pushes it immediately.
     */
    @JvmField
    var acceptedDocumentTypes: List<RootDocumentType>? = null
    @JvmField
    var excludedFieldTypes: Set<String>? = null
    @JvmField
    var accumulationConfig: ResultAccumulationConfig? = null

    @Synchronized
    public fun clear() {
        runDisposing { clearNative(it) }
    }

    /**
     * Null fields are skipped, so nothing is sent for a setting never assigned. The set becomes a
     * list and the config is split into its three values because the external functions take those
     * forms.
     */
    override fun configureNative(nativeImplPtr: Long) {
        acceptedDocumentTypes
            ?.let { types -> setAcceptedDocumentTypesNative(nativeImplPtr, types.map { it.name }) }
        excludedFieldTypes
            ?.let { types -> setExcludedFieldTypesNative(nativeImplPtr, types.toList()) }
        accumulationConfig?.let { config ->
            setAccumulationConfigurationNative(
                nativeImplPtr,
                config.minConfirmations,
                config.minConfidenceForStableField,
                config.autoClearThreshold,
            )
        }
    }

    override external fun ctor(): Long
    override external fun dtor(nativeImplPtr: Long)

    @Synchronized
    public fun scanBitmap(bitmap: Bitmap, shouldRecognize: Boolean, rotationAngle: Int): GenericDocumentScanResult =
        runDisposing { jniScanBitmap(it, bitmap, shouldRecognize, rotationAngle) } as GenericDocumentScanResult

    @Synchronized
    public fun scanJpeg(jpeg: ByteArray, shouldRecognize: Boolean, rotationAngle: Int): GenericDocumentScanResult =
        runDisposing { jniScanJpeg(it, jpeg, shouldRecognize, rotationAngle) } as GenericDocumentScanResult

    /**
     * Because shouldRecognize follows two defaulted parameters and has no default itself, a caller
     * who omits rotationAngle or finderRect must pass it by name, e.g. scanNv21(data, 640, 480,
     * shouldRecognize = true).
     */
    @Synchronized
    public fun scanNv21(
        nv21: ByteArray,
        width: Int,
        height: Int,
        rotationAngle: Int = 0,
        finderRect: Rect? = null,
        shouldRecognize: Boolean,
    ): GenericDocumentScanResult =
        runDisposing { jniScanNv21(it, nv21, width, height, rotationAngle, finderRect, shouldRecognize) } as GenericDocumentScanResult

    @Synchronized
    public fun setAcceptedDocumentTypes(acceptedDocumentTypes: List<RootDocumentType>) {
        this.acceptedDocumentTypes = acceptedDocumentTypes
        // Document types cross JNI as their name strings, the same form configureNative sends.
        runDisposing { setAcceptedDocumentTypesNative(it, acceptedDocumentTypes.map { it.name }) }
    }

    @Synchronized
    public fun setExcludedFieldTypes(excludedFieldTypes: Set<String>) {
        this.excludedFieldTypes = excludedFieldTypes
        runDisposing { setExcludedFieldTypesNative(it, excludedFieldTypes.toList()) }
    }

    @Synchronized
    public fun setAccumulationConfiguration(config: ResultAccumulationConfig) {
        this.accumulationConfig = config
        runDisposing { setAccumulationConfigurationNative(
            it,
            config.minConfirmations,
            config.minConfidenceForStableField,
            config.autoClearThreshold,
        ) }
    }

    private external fun jniScanBitmap(
        nativePtr: Long,
        bitmap: Bitmap,
        shouldRecognize: Boolean,
        orientation: Int,
    ): GenericDocumentScanResult

    private external fun jniScanJpeg(
        nativePtr: Long,
        jpeg: ByteArray,
        shouldRecognize: Boolean,
        orientation: Int,
    ): GenericDocumentScanResult

    private external fun jniScanNv21(
        nativePtr: Long,
        nv21: ByteArray,
        width: Int,
        height: Int,
        orientation: Int,
        finderRect: Rect?,
        shouldRecognize: Boolean,
    ): GenericDocumentScanResult

    private external fun clearNative(nativePtr: Long)

    private external fun setAcceptedDocumentTypesNative(
        nativePtr: Long,
        acceptedDocumentTypes: List<String>
    )

    private external fun setExcludedFieldTypesNative(
        nativePtr: Long,
        excludedFieldTypes: List<String>
    )

    private external fun setAccumulationConfigurationNative(
        nativePtr: Long,
        minConfirmations: Int,
        minConfidenceForStableField: Float,
        autoClearThreshold: Int,
    )
}
