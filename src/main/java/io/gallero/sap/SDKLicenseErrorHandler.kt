package io.gallero.sap

/**
 *  SAP license error handler.
 *  Is used by the SDK license checker.
 */
interface SDKLicenseErrorHandler {
    /**
     * invoked when an error occurred during licensechecking {@see SdkFeature}, {@see LicenseStatus}
     */
    fun handle(status: Int, feature: Int, errorMessage: String)
}
