/*
 * Holds one native VIN scan's text, confidence score and validation flag.
 */
package io.gallero.vin

data class NativeVinScanResult(
    val rawString: String,
    val confidenceValue: Double,
    val validationSuccessful: Boolean
)
