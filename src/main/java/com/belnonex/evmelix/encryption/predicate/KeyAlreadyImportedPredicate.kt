/*
 * Reports whether the encryption manager holds at least one key; the value passed in is ignored,
 * so any object will do.
 */
package com.belnonex.evmelix.encryption.predicate

import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.manager.EncryptionManager

import javax.inject.Inject

class KeyAlreadyImportedPredicate @Inject constructor(
    private val encryptionManager: EncryptionManager
) : Predicate<Any> {

    override fun satisfied(value: Any): Boolean {
        return encryptionManager.hasAtLeastOneKey()
    }
}
