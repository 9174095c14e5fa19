/*
 * Decides which copy/move failure notification applies by pairing each failure predicate with the
 * matching display method of CopyMoveNotifications. The actual matching is handed to one
 * CopyMoveDataClassifier built once per handler.
 */
package app.providers2

import app.copymove3.CopyMoveClassifier
import app.copymove3.CopyMoveDataClassifier
import app.lorberex.FileOperation
import app.upload.factory2.BrokenEncryptedPathFilter
import app.upload.factory2.EncryptedItemPredicate
import app.upload.factory2.EncryptedOutsidePredicate
import app.upload.factory2.MixedEncryptionPredicate

class CopyMoveErrorHandler(failedToEncryptedDestination: MixedEncryptionPredicate,
                           failedToNonEncryptedDestination: EncryptedOutsidePredicate,
                           failedBetweenEncryptedFolders: EncryptedItemPredicate,
                           brokenEncryptedPathPredicate: BrokenEncryptedPathFilter,
                           private val notifications: CopyMoveNotifications) : CopyMoveClassifier {

	/**
	 * mapOf keeps insertion order, so iteration visits the broken-path predicate before the three
	 * encryption predicates. Each value is a bound method reference on the same notifications
	 * instance.
	 */
	private val errorChain = CopyMoveDataClassifier(
			mapOf(
					brokenEncryptedPathPredicate to notifications::showErrorCopyNotification,
					failedToEncryptedDestination to notifications::showErrorCopyToEncryptedNotification,
					failedToNonEncryptedDestination to notifications::showErrorCopyToNonEncryptedNotification,
					failedBetweenEncryptedFolders to notifications::showErrorCopyBetweenEncryptedNotification))

	/**
	 * Holds no state of its own; the result comes entirely from errorChain.
	 */
	override fun classify(copyMoveData: List<FileOperation.CopyMoveOperationData>): CopyMoveClassifier.Result {
		return errorChain.classify(copyMoveData)
	}
}
