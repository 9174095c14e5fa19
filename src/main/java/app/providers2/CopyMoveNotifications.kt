/*
 * Owns one FileNotifier per copy/move error kind, each with its own notification id, and exposes
 * one show method per kind that posts the given files through it. Ids come from the companion,
 * which draws them from IdGenerator once per process and records them in allocatedIds.
 */
package app.providers2

import android.content.Context
import app.factory5.FileNotifier
import com.belnonex.evmelix.R
import app.model.FileInfo2
import app.notify.manager.IdGenerator
import app.notify.manager.NotificationHost

class CopyMoveNotifications(context: Context, private val notificationManager: NotificationHost) {
	/**
	 * Each notifier gets the context, the host, its id and four string resources passed by
	 * position.
	 */
	private val generalNotification = FileNotifier(context, notificationManager, generalNotificationId, R.string.general_copy_failed, R.string.general_copy_failed_single, R.string.general_copy_failed_single_folder, R.string.general_copy_failed_multiple)
	private val copyNotification = FileNotifier(context, notificationManager, copyNotificationId, R.string.base_app_name, R.string.move_copy_failed, R.string.move_copy_failed_one, R.string.move_copy_failed_more)
	/**
	 * The same message fills the last three string slots, so whichever of them FileNotifier picks,
	 * the text is identical.
	 */
	private val copyToEncryptedNotification = FileNotifier(context, notificationManager, copyToEncryptedNotificationId, R.string.base_app_name, R.string.error_copy_paste_upload_nonencrypted_source_encrypted_destination, R.string.error_copy_paste_upload_nonencrypted_source_encrypted_destination, R.string.error_copy_paste_upload_nonencrypted_source_encrypted_destination)
	private val copyToNonEncryptedNotification = FileNotifier(context, notificationManager, copyToNonEncryptedNotificationId, R.string.base_app_name, R.string.error_copy_paste_upload_encrypted_source_nonencrypted_destination, R.string.error_copy_paste_upload_encrypted_source_nonencrypted_destination, R.string.error_copy_paste_upload_encrypted_source_nonencrypted_destination)
	private val copyBetweenEncryptedNotification = FileNotifier(context, notificationManager, copyBetweenEncryptedNotificationId, R.string.base_app_name, R.string.error_copy_paste_upload_source_encrypted_destination_encrypted_different_account, R.string.error_copy_paste_upload_source_encrypted_destination_encrypted_different_account, R.string.error_copy_paste_upload_source_encrypted_destination_encrypted_different_account)

    /**
     * Each show method only forwards the list; what an empty list produces is up to FileNotifier.
     */
    fun showErrorCopyBetweenEncryptedNotification(fileInfo: List<FileInfo2>) = copyBetweenEncryptedNotification.notifyFiles(filenames = fileInfo)

    fun showErrorCopyNotification(fileInfo: List<FileInfo2>) = copyNotification.notifyFiles(filenames = fileInfo)

    fun showErrorCopyToEncryptedNotification(fileInfo: List<FileInfo2>) = copyToEncryptedNotification.notifyFiles(filenames = fileInfo)

    fun showErrorCopyToNonEncryptedNotification(fileInfo: List<FileInfo2>) = copyToNonEncryptedNotification.notifyFiles(filenames = fileInfo)

    fun showErrorNotification(fileInfo: List<FileInfo2>) = generalNotification.notifyFiles(filenames = fileInfo)

	/**
	 * Initialised on first use of the class, before any instance field reads these ids, so every
	 * instance shares the same five ids.
	 */
	companion object NotificationIds {
		// Public and mutable, so callers can read or change the recorded ids; it ends up holding
		// the five ids in declaration order.
		val allocatedIds = mutableListOf<Int>()

		// Draws a fresh id and records it, so each id val below gets a distinct value from
		// IdGenerator.
		private fun allocateNewId(): Int {
			val newId = IdGenerator.nextId()
			allocatedIds.add(newId)
			return newId
		}

		// Vals are initialised top to bottom, so this general id is drawn first and
		// copyBetweenEncryptedNotificationId last.
		val generalNotificationId = allocateNewId()

		//region Notification identifiers
		val copyNotificationId = allocateNewId()

		val copyToEncryptedNotificationId = allocateNewId()

		val copyToNonEncryptedNotificationId = allocateNewId()

		val copyBetweenEncryptedNotificationId = allocateNewId()
		//endregion
	}
}
