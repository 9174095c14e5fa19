/*
 * Builds the backup precondition from the network, battery and storage-space sources passed to the
 * constructor.
 */
package app.backup11

import backup.PairSource
import backup.ProgressSource
import backup.TextSource

class StorageComponentFactory(
    private val networkConnectionManager: PairSource,
    private val batteryLevelProvider: ProgressSource,
    private val deviceSpaceLoader: TextSource,
) {

    /**
     * Each call returns a new BackupPrecondition over the same three shared sources.
     */
    fun createSession(): BackupCondition = BackupPrecondition(
        networkConnectionManager,
        batteryLevelProvider,
        deviceSpaceLoader
    )

}
