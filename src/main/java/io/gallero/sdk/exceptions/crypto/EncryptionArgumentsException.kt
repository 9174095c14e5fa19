/*
 * An IllegalStateException subtype whose message property always returns null.
 */
package io.gallero.sdk.exceptions.crypto

class EncryptionArgumentsException: IllegalStateException() {
    override val message: String? = null
}
