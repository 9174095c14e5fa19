package app.factory4

import app.filters.ItemPredicate
import app.model.FileInfo2
import ui.callbacks.ExtendedCallback

class NegatedEncryptedSystemFilePredicate(private val encryptedSystemFilePredicate: ExtendedCallback) :
    ItemPredicate<FileInfo2> {
    /**
     * Keeps only items the callback does not report as encrypted.
     */
    override fun test(value: FileInfo2): Boolean {
        return !encryptedSystemFilePredicate.isEncrypted(value)
    }
}
