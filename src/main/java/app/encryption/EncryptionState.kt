/*
 * Possible outcomes of the encryption check that EncryptionStateStore publishes, from loading
 * through key, role or error.
 */
package app.encryption

sealed class EncryptionState {
    class Loading: EncryptionState()

    class Checking: EncryptionState()

    class RoleLoaded(val userRole: UserRole): EncryptionState()

    class KeyAvailable(val encryptionKey: String): EncryptionState()

    class NoEncryption: EncryptionState()

    class Error(private val error: Throwable): EncryptionState()
}
