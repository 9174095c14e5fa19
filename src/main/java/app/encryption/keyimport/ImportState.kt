/*
 * Models the key import lifecycle: idle, ready with a bundle, imported, or failed with its error.
 */
package app.encryption.keyimport

sealed class ImportState {
    class Idle : ImportState()
    class Ready(keyBundle: EncryptionKeyBundle) : ImportState()
    class Imported(keyBundle: EncryptionKeyBundle) : ImportState()
    class Failed(val error: Throwable) : ImportState()
}
