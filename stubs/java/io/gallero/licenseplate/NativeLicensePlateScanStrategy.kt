// Stand-in for the scanner SDK's io.gallero.licenseplate.NativeLicensePlateScanStrategy (the SDK's native
// license plate engine is not in the build): the scan strategy the native scanner is configured with.
package io.gallero.licenseplate

enum class NativeLicensePlateScanStrategy {
    LicensePlateML;

    /** The id the native scanner takes for this strategy. */
    val nativeId: Int
        get() = ordinal
}
