/*
 * Matches copy or move operations where both the source and the destination test as encrypted,
 * unless the root encrypted-directory check flags the source.
 */
package app.upload.factory2

import app.encrypt.filter.EncryptedFileFilter
import app.encrypt.filter.EncryptedHiddenCacheFilter
import app.lorberex.FileOperation
import ui.callbacks.ExtendedListener

class EncryptedItemPredicate(
    private val encryptedDirectoryPredicate: EncryptedFileFilter,
    private val encryptedFilePredicate: ExtendedListener,
    private val rootEncryptedDirectoryPredicate: EncryptedHiddenCacheFilter,
) : ItemFilter<FileOperation.CopyMoveOperationData> {

    override fun test(value: FileOperation.CopyMoveOperationData): Boolean {
        val destinationIsEncrypted = encryptedDirectoryPredicate.test(value.destinationDir)

        // Directories and files use different encryption tests, so a directory source goes through
        // the same predicate that checks the destination.
        val sourceIsEncrypted = when {
            value.sourceFile.isDirectory -> encryptedDirectoryPredicate.test(value.sourceFile)
            else -> encryptedFilePredicate.test(value.sourceFile)
        }

        // A source matched by the root predicate rules out the operation even when both sides are
        // encrypted.
        val isInValidSource = rootEncryptedDirectoryPredicate.test(value.sourceFile)

        // Example: an encrypted file moved into an encrypted folder gives true; the same move with
        // a flagged root source gives false.
        return !isInValidSource && destinationIsEncrypted && sourceIsEncrypted
    }
}
