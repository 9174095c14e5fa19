/*
 * Matches copy or move operations that put an unencrypted source into an encrypted destination,
 * the mirror case of EncryptedOutsidePredicate.
 */
package app.upload.factory2

import app.encrypt.filter.EncryptedFileFilter
import app.lorberex.FileOperation
import ui.callbacks.ExtendedListener

class MixedEncryptionPredicate(
    private val encryptedDirectoryPredicate: EncryptedFileFilter,
    private val encryptedFilePredicate: ExtendedListener,
) : ItemFilter<FileOperation.CopyMoveOperationData> {

    override fun test(value: FileOperation.CopyMoveOperationData): Boolean {
        val destinationIsEncrypted = encryptedDirectoryPredicate.test(value.destinationDir)
        // The split is the same as for the destination check: directories use the directory
        // predicate and files use the file predicate.
        val sourceIsEncrypted = when {
            value.sourceFile.isDirectory -> encryptedDirectoryPredicate.test(value.sourceFile)
            else -> encryptedFilePredicate.test(value.sourceFile)
        }
        // Example: a plain file into an encrypted folder gives true; an encrypted file into an
        // encrypted folder gives false; anything into a plain folder gives false.
        return destinationIsEncrypted && !sourceIsEncrypted
    }
}
