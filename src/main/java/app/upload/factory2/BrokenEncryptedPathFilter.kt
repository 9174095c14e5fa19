/*
 * Judges a copy or move operation only by its destination directory, handing that directory to the
 * injected UnencryptedHiddenFilter; the source file is never looked at.
 */
package app.upload.factory2

import app.encrypt.filter.UnencryptedHiddenFilter
import app.lorberex.FileOperation

class BrokenEncryptedPathFilter(
    private val brokenEncryptedPathPredicate: UnencryptedHiddenFilter,
) : ItemFilter<FileOperation.CopyMoveOperationData> {

    override fun test(value: FileOperation.CopyMoveOperationData): Boolean =
        brokenEncryptedPathPredicate.test(value.destinationDir)

}
