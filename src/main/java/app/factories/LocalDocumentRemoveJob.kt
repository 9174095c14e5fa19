/*
 * Removes a local document lazily on subscription and tells the notifier that its parent directory
 * changed.
 */
package app.factories

import app.functional.Action2
import app.documentprovider.DocumentIdPathStripper
import app.documents.DocumentNotifier
import app.documents3.LocalDocumentRemover
import app.storage.predicates.IntegrationPathPredicate
import app.util3.PathUtils
import io.reactivex.rxjava3.core.Completable

class LocalDocumentRemoveJob(
    private val docId: String,
    private val localStoragePredicate: IntegrationPathPredicate,
    private val toRemotePathTransformation: DocumentIdPathStripper,
    private val documentRemover: LocalDocumentRemover,
    private val notifier: DocumentNotifier,
) : Action2 {

    override fun invoke(): Completable =
        Completable.fromAction(this::removeLocalDocument)

    private fun removeLocalDocument(): Unit {
        val underIntegrationPath = localStoragePredicate.isUnderIntegrationPath(docId)
        // Only documents under the integration path go to the remover; others only trigger the
        // notification.
        if (underIntegrationPath) {
            documentRemover.write(docId)
        }
        // Integration-path IDs are transformed before the parent is taken, so the notification
        // names the transformed path; other IDs are used as they are.
        val basePath =
            if (underIntegrationPath) toRemotePathTransformation.transform(docId) else docId
        val parentDirPath = PathUtils.getParentDirPath(basePath)
        notifier.notifyDocumentChanged(parentDirPath, true)
    }
}
