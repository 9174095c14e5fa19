/*
 * Shows the encryption icon for a file only when the encryption manager holds at least one key and
 * the file reports a decoded name.
 */
package com.belnonex.evmelix.views.entity_view.predicate

import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.manager.EncryptionManager

import javax.inject.Inject

class ShouldShowEncryptionIconPredicate @Inject constructor(private val encryptionManager: EncryptionManager) : Predicate<FileInfo> {
    override fun satisfied(value: FileInfo): Boolean {
        return encryptionManager.hasAtLeastOneKey() && value.hasDecodedName()
    }
}
