/*
 * Only a contract: each method returns a ready Notification for one phase, backup ones first and
 * restore ones after, while posting it under an id is left to callers such as the notification
 * observers.
 */
package app.backup.notification

import android.app.Notification
import app.report.Progress

/**
 * Builds the notifications shown while a backup or restore runs, fails, waits for Wi-Fi approval or
 * completes (DefaultBackupNotificationFactory).
 */
interface BackupNotificationFactory {
    fun createInitialNotification(): Notification

    fun createErrorNotification(message: String): Notification

    fun createErrorBackupScreenNotification(message: String): Notification

    fun createErrorWithActions(message: String): Notification

    fun createNoWifiNotification(): Notification

    /**
     * Built from the file progress a processing state carries, and posted under the foreground
     * progress id.
     */
    fun createBackupProgressNotification(fileStatus: Progress): Notification

    fun createRestoreErrorNotification(message: String): Notification

    fun createRestorePreparingNotification(): Notification

    fun createRestoreNoWifiNotification(): Notification

    fun createCompletedNotification(): Notification

    fun createRestoreCompletedNotification(): Notification

    fun createRestoreStartNotification(): Notification

    /**
     * The restore counterpart, fed from restore progress states.
     */
    fun createRestoreProgressNotification(fileStatus: Progress): Notification
}
