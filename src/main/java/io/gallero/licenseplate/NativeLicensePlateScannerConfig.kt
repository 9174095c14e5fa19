/*
 * Scanner settings handed to jniSetConfiguration, where @JvmField makes each value a public Java
 * field without getters.
 */
package io.gallero.licenseplate

data class NativeLicensePlateScannerConfig(

    @JvmField val minimumNumberOfRequiredFramesWithEqualScanResult: Int,
    @JvmField val maximumNumberOfAccumulatedFrames: Int,
    @JvmField val scannerStrategy: Int = NativeLicensePlateScanStrategy.LicensePlateML.nativeId,
    @JvmField val shouldProvideCroppedImage: Boolean = true
)
