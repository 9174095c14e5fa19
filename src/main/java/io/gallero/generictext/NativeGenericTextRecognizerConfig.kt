/*
 * Settings handed to jniSetConfiguration. @JvmField exposes each value as a plain Java field
 * without getters, and the last four values default to null.
 */
package io.gallero.generictext

internal data class NativeGenericTextRecognizerConfig(
    @JvmField val minimumNumberOfRequiredFramesWithEqualRecognitionResult: Int,
    @JvmField val maximumNumberOfAccumulatedFrames: Int,
    @JvmField val ocrResolutionLimit: Int,
    @JvmField val matchSubstringForPattern: Boolean,
    @JvmField val allowedSymbols: String? = null,
    @JvmField val validator: String? = null,
    @JvmField val callback: NativeGenericTextValidationCallback? = null,
    @JvmField val callbackCleaner: NativeGenericTextCleanerCallback? = null,
)
