// Stand-in for the scanner SDK's io.gallero.sdk.SdkLicenseError (the SDK is not in the build): the
// licence failure a frame handler reports, with the licence manager's message.
package io.gallero.sdk

data class SdkLicenseError(val message: String?)
