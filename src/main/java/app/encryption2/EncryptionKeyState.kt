/*
 * Four outcomes of one key readiness run; only Error carries data.
 */
package app.encryption2

sealed class EncryptionKeyState {
    class Error(val error: Throwable) : EncryptionKeyState()
    class Done : EncryptionKeyState()
    class Waiting : EncryptionKeyState()
    class Idle : EncryptionKeyState()
}
