/*
 * Sends failed copy or move operations to error notifications: it builds a CopyMoveDataClassifier
 * from a map of failure predicates to MoveNotifications handlers, and classify hands every call to
 * that classifier.
 */
package app.factory6

import app.copymove3.CopyMoveClassifier
import app.copymove3.CopyMoveDataClassifier
import app.lorberex.FileOperation
import app.upload.factory2.BrokenEncryptedPathFilter
import app.upload.factory2.EncryptedOutsidePredicate
import app.upload.factory2.MixedEncryptionPredicate

class CopyMoveErrorRouter(
    private val failedToEncryptedDestination: MixedEncryptionPredicate,
    private val failedToNonEncryptedDestination: EncryptedOutsidePredicate,
    private val brokenEncryptedPathPredicate: BrokenEncryptedPathFilter,
    private val notifications: MoveNotifications
) : CopyMoveClassifier {

    /**
     * mapOf keeps insertion order, so iteration meets the broken-path predicate first, then the
     * mixed-encryption one, then the encrypted-outside one. Each is paired with the notifier
     * method for its error text.
     */
    private val dispatcher = CopyMoveDataClassifier(
        mapOf(
            brokenEncryptedPathPredicate to notifications::showErrorMoveNotification,
            failedToEncryptedDestination to notifications::showErrorMoveToEncryptedNotification,
            failedToNonEncryptedDestination to notifications::showErrorMoveToNonEncryptedNotification
        )
    )

    override fun classify(copyMoveData: List<FileOperation.CopyMoveOperationData>): CopyMoveClassifier.Result = dispatcher.classify(copyMoveData)
}
