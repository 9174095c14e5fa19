/*
 * Unchecked exception signalling an NFC configuration problem, carrying only a message.
 */
package io.gallero.sdk.exceptions.nfc

class NfcConfigurationException(message: String) : RuntimeException(message)
