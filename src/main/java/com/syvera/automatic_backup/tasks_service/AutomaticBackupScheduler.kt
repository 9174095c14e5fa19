/*
 * Declares three operations: schedule a periodic job task, schedule a one-time job task, and
 * cancel scheduling.
 */
package com.syvera.automatic_backup.tasks_service

interface AutomaticBackupScheduler {

    fun scheduleAutomaticBackupJobPeriodicTask()

    fun scheduleAutomaticBackupOneTimeJobTask()

    /** Cancels automatic background task.*/
    fun cancelAutomaticBackupScheduling()
}
