/*
 * Unchecked exception for invalid ID card scanner configuration; as an IllegalArgumentException it
 * is caught by any handler for that type.
 */
package io.gallero.sdk.exceptions.idcard

class IdCardScannerConfigurationException(message: String) : IllegalArgumentException(message)
