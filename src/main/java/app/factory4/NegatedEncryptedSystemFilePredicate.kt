/*
 * Inverts an ExtendedCallback test, so items the callback accepts are rejected and every other
 * item passes.
 */
package app.factory4

import app.filter4.Predicate
import app.model.FileInfo2
import ui.callbacks.ExtendedCallback

class NegatedEncryptedSystemFilePredicate(private val encryptedSystemFilePredicate: ExtendedCallback) :
    Predicate<FileInfo2> {
    override fun test(value: FileInfo2): Boolean {
        return !encryptedSystemFilePredicate.test(value)
    }
}
