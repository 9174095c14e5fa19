/*
 * Creates a document for a document provider after checks run in a fixed order: arguments, access,
 * file name, then free space for non-directories. It hands creation to the remote or local creator
 * depending on device free space, and turns any failure there into a logged FileNotFoundException.
 */
package documents

import access.restriction.RestrictionSet
import android.provider.DocumentsContract
import app.auth2.AuthSource
import app.factory5.ServiceClient
import app.log.Log2
import app.model.FileInfo2
import app.storage.predicates.FreeSpacePredicate
import app.storage.predicates.SpaceCheckThrottle
import app.storage.predicates.ValidFileNamePredicate
import localstore.LocalDocumentCreator
import settings.keys.PathProvider
import java.io.FileNotFoundException

class DocumentCreator(private val filePickerSupportedFileNamePredicate: ValidFileNamePredicate,
                      private val enoughFreeSpaceDebouncePredicate: SpaceCheckThrottle,
                      private val deviceHasEnoughFreeSpacePredicate: FreeSpacePredicate,
                      private val accessManager: RestrictionSet,
                      private val assertAuthenticationFactory: AuthSource,
                      private val remoteDocumentCreator: docstore.DocumentCreator,
                      private val localDocumentCreator: LocalDocumentCreator,
                      private val errorNotifications: ServiceClient) {

	/**
	 * Returns the new document id, or a no-memory placeholder id when the throttled space check
	 * says no or throws.
	 */
	@Throws(FileNotFoundException::class)
	fun createDocument(parentDocumentId: String?, mimeType: String?, displayName: String?): String {
		// A null mimeType is allowed and is later treated as a file, not a directory.
		if (parentDocumentId == null || displayName == null) {
			throw FileNotFoundException()
		}
		// Access is checked before the name, so a denied user is redirected even when the name is
		// invalid.
		val authentication = assertAuthenticationFactory.createSource(accessManager.getDetails())
		authentication.redirectIfAccessDenied()
		if (!filePickerSupportedFileNamePredicate.isValidFileName(displayName)) {
			throw FileNotFoundException(
					"Failed to create document with name $displayName")
		}
		if (DocumentsContract.Document.MIME_TYPE_DIR != mimeType) {
			// runCatching keeps a throwing check from escaping; the emptyList argument is passed
			// as is.
			val hasEnoughSpace = runCatching { enoughFreeSpaceDebouncePredicate.hasEnoughSpaceThrottled(emptyList()) }
			// Too little space or a failed check both yield the no-memory placeholder id
			if (hasEnoughSpace.map { !it }.getOrDefault(false)) {
				// For parent "p" and name "a.txt", a false check yields map true, so the user is
				// notified about "p" + separator + "a.txt". A thrown check yields getOrDefault
				// false and skips this.
				errorNotifications.notifyFileErrors(filenames = listOf(FileInfo2(path =
				"$parentDocumentId${PathProvider.separator}$displayName", isDirectory = false)))
				return "NO_MEMORY_ROOT_ID/NoMEMORY_"
			}
			// Reached only when the check threw, so the placeholder is returned without a
			// notification.
			if (hasEnoughSpace.isFailure) {
				return "NO_MEMORY_ROOT_ID/NoMEMORY_"
			}
		}

		try {
			// Low device space routes to the remote creator, where a null result is turned into
			// FileNotFoundException; otherwise the local creator is used.
			return if (isNotEnoughFreeSpace()) (remoteDocumentCreator.createDocument(parentDocumentId, mimeType, displayName) ?: throw FileNotFoundException()) else localDocumentCreator.createDocument(parentDocumentId, mimeType, displayName)
		} catch (e: Exception) {
			val errorMessage = "Failed to create document '$displayName' at $parentDocumentId"
			Log2.warnWithException(message = errorMessage, throwable = e)
			throw FileNotFoundException(errorMessage)
		}
	}

	private fun isNotEnoughFreeSpace() = !deviceHasEnoughFreeSpacePredicate.hasEnoughFreeSpace(Unit)
}
