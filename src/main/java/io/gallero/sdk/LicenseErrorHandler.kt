/*
 * Logs license errors on the main thread. handle posts to a main-Looper Handler, and the posted
 * task maps the numeric codes to LicenseStatus and SdkFeature before logging at error level.
 */
package io.gallero.sdk

import android.os.Handler
import android.os.Looper
import io.gallero.sap.SDKLicenseErrorHandler
import io.gallero.sdk.util.log.Logger
import sdk.license.LicenseStatus
import app.nativeresource.NativeHandle
import sdk.license.SdkFeature

/**
 * Logs license errors reported by the SAP on the main thread.
 */
class LicenseErrorHandler(nativeHandle: NativeHandle?, val logger: Logger) : SDKLicenseErrorHandler {
    private val handler = Handler(Looper.getMainLooper())

    override fun handle(status: Int, feature: Int, errorMessage: String) {
        handler.post { logLicenseStatus(status, feature, errorMessage) }
    }

    private fun logLicenseStatus(status: Int, feature: Int, errorMessage: String) {
        val licenseStatus = LicenseStatus.fromCode(status)
        val feature = SdkFeature.fromCode(feature)
        this.logger.e("GalleroSDK", "license status:" + licenseStatus.name + " message:" + errorMessage)
        // A feature line is written only when the code maps to something other than NoSdkFeature.
        if (feature != SdkFeature.NoSdkFeature) {
            this.logger.e("GalleroSDK", "feature not available:" + feature.name)
        }
    }
}
