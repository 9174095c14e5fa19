/*
 * Callbacks the imported-key view uses to report deletion, open the description and show messages.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.key_imported

interface EncryptionKeyImportedViewContainer {
    fun onKeyDeleted()

    fun onShowDescription()

    fun showMessage(message: String)
}
