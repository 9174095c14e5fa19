/*
 * Holds a license check result; isUsable accepts only okay and trial statuses.
 */
package sdk.license

import java.util.Date

data class SdkLicenseInfo(
    val status: LicenseStatus,
    val expirationDate: Date?,
    val licenseStatusMessage: String?
) {
    fun isUsable(): Boolean =
        status == LicenseStatus.StatusOkay || status == LicenseStatus.StatusTrial
}
