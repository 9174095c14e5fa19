package app.upload.factory2

import app.encrypt.filter.UnencryptedHiddenFilter
import app.lorberex.FileOperation

/**
 * Accepts an item purely on the destination directory; the source file is never examined.
 */
class BrokenEncryptedPathFilter(
    private val brokenEncryptedPathPredicate: UnencryptedHiddenFilter,
) : ItemFilter {

    override fun test(value: Any?): Boolean =
        brokenEncryptedPathPredicate.test((value as FileOperation.CopyMoveOperationData).destinationDir)

}
