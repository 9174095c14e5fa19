/*
 * Accepts a FoldersBundle only when both of its paths get the same answer from the encrypted-path
 * predicate.
 */
package com.belnonex.evmelix.encryption.camera_upload

import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate

import javax.inject.Inject

/**
 * Checks if both folders are encrypted or both are not encrypted
 */
class FoldersAreCompatiblePredicate @Inject constructor(
        private val encryptedRemoteFilePathPredicate: EncryptedRemoteFilePathPredicate
) : Predicate<FoldersBundle> {

    override fun satisfied(value: FoldersBundle): Boolean {
        val firstFolderEncrypted = encryptedRemoteFilePathPredicate.satisfied(value.firstFolderPath)
        val secondFolderEncrypted = encryptedRemoteFilePathPredicate.satisfied(value.secondFolderPath)
        // xor is true when exactly one folder is encrypted. Negating it gives true for
        // encrypted/encrypted and plain/plain, and false for a mixed pair.
        return !(firstFolderEncrypted xor secondFolderEncrypted)
    }
}
