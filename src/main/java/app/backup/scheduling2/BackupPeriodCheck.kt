/*
 * Decides whether a scheduled backup is due, reading all its inputs from the injected
 * TransferState. test ignores its Unit argument and returns true only when the frequency is not
 * NEVER and either no last timestamp exists or enough whole hours have passed since it.
 */
package app.backup.scheduling2

import app.backup4.TransferState
import app.backup6.BackupFrequency
import app.filter4.Predicate
import app.result.Result
import java.util.concurrent.TimeUnit

class BackupPeriodCheck(private val paramsRepository: TransferState) :
    Predicate<Unit> {

    /**
     * When isCancelled is false this returns NEVER; otherwise message must exactly name a
     * BackupFrequency constant, or valueOf throws IllegalArgumentException.
     */
    private fun getBackupPeriod(): BackupFrequency {
        val paramFrequency =
            if (paramsRepository.isCancelled) BackupFrequency.valueOf(paramsRepository.message)
            else BackupFrequency.NEVER
        return paramFrequency
    }

    /**
     * The conversion truncates, so 5,400,000 ms (1.5 hours) elapsed counts as 1 hour.
     */
    private fun hoursSince(timeMs: Long) =
        TimeUnit.HOURS.convert(System.currentTimeMillis() - timeMs, TimeUnit.MILLISECONDS).toInt()

    private fun getLastBackupTimestamp(): Result<Long> =
        if (paramsRepository.isRunning) Result.of(paramsRepository.bytesDone)
        else Result.absent()

    // Without a previous backup, a new one is always due.
    private fun isBackupDue(frequency: BackupFrequency): Boolean {
        val lastBackupTimestamp = getLastBackupTimestamp()
        return if (lastBackupTimestamp.isPresent())
            hoursSince(lastBackupTimestamp.get()) >= frequency.getHours()
        else
            true
    }

    /**
     * NEVER is checked first, so the timestamp is not read at all when backups are off.
     */
    override fun test(value: Unit): Boolean {
        val frequency = getBackupPeriod()
        return frequency != BackupFrequency.NEVER && isBackupDue(frequency)
    }
}
