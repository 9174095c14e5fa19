/*
 * Contract for repeating the last backup action and reporting once whether it succeeded.
 */
package com.belnonex.evmelix.backup.action_handler.model

import io.reactivex.Single

interface RepeatBackupModel {
    fun getState(): Single<State>

    fun repeatBackup()

    fun clear()

    data class State(val backupSuccessfullyRepeated: Boolean)
}
