/*
 * Matches copy or move operations that take an encrypted source into a destination the directory
 * predicate does not count as encrypted.
 */
package app.upload.factory2

import app.encrypt.filter.EncryptedFileFilter
import app.lorberex.FileOperation
import ui.callbacks.ExtendedListener

class EncryptedOutsidePredicate(
    private val encryptedDirectoryPredicate: EncryptedFileFilter,
    private val encryptedFilePredicate: ExtendedListener,
) : ItemFilter<FileOperation.CopyMoveOperationData> {


    override fun test(value: FileOperation.CopyMoveOperationData): Boolean {
        val destinationIsEncrypted = encryptedDirectoryPredicate.test(value.destinationDir)
        // A directory source is judged by the directory predicate and a plain file by the file
        // predicate.
        val sourceIsEncrypted = when {
            value.sourceFile.isDirectory -> encryptedDirectoryPredicate.test(value.sourceFile)
            else -> encryptedFilePredicate.test(value.sourceFile)
        }
        // Example: an encrypted file into a plain folder gives true; a plain file gives false
        // anywhere; an encrypted file into an encrypted folder gives false.
        return !destinationIsEncrypted && sourceIsEncrypted
    }
}
