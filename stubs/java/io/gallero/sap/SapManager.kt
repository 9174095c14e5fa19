// Stand-in for the scanner SDK's licence manager io.gallero.sap.SapManager (the SDK is not in the
// build): only the members the app calls. No licence is checked or made here: it always reports
// that no licence is set, so every licensed feature is refused.
package io.gallero.sap

import android.content.Context
import sdk.license.LicenseStatus
import sdk.license.SdkFeature
import sdk.license.SdkLicenseInfo

class SapManager(context: Context? = null) {

    private var licenseErrorHandler: SDKLicenseErrorHandler? = null

    /** Always the "no licence set" status. */
    val licenseStatus: SdkLicenseInfo
        get() = SdkLicenseInfo(LicenseStatus.StatusFailureNotSet, null, LicenseStatus.StatusFailureNotSet.name)

    fun isLicenseActive(): Boolean = false

    /** Refuses every feature and tells the error handler so. */
    fun checkLicenseStatus(feature: SdkFeature): Boolean {
        licenseErrorHandler?.handle(LicenseStatus.StatusFailureNotSet.code, feature.code,
                licenseStatus.licenseStatusMessage.orEmpty())
        return false
    }

    fun setLicenseErrorHandler(handler: SDKLicenseErrorHandler?) {
        licenseErrorHandler = handler
    }
}
