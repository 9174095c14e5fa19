package io.gallero.vin

/**
 * Settings of the native VIN scanner. Fields are JvmField so native code can read them directly as
 * Java fields.
 */
data class NativeVinScannerConfig(
    @JvmField val minimumNumberOfRequiredFramesWithEqualScanResult: Int,
    @JvmField val maximumNumberOfAccumulatedFrames: Int,
    @JvmField val ocrResolutionLimit: Int
)
