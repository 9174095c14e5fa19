/*
 * Exposes one operation for discarding actions still waiting in a queue.
 */
package com.syvera.general.backup_sdk_model

interface BackupSdkModelQueue {
    fun clearQueue()
}
