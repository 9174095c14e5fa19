/*
 * Receives the placeholder view's cancel and upgrade button taps.
 */
package com.belnonex.evmelix.encryption.encryption_key.views.placeholder

interface EncryptionKeyPlaceholderViewContainer {
    fun onCancel()

    fun onUpgrade()
}
