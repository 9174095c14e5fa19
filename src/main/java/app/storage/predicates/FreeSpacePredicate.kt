/*
 * Checks that the volume holding the file manager integration path has more than 20% free. It
 * resolves the path to a volume UUID and reads free and total bytes from StorageStatsManager. The
 * Unit argument is not used.
 */
package app.storage.predicates

import android.app.usage.StorageStatsManager
import android.content.Context
import android.os.storage.StorageManager
import app.filter4.Predicate
import java.io.File
import settings.keys.PathProvider

class FreeSpacePredicate(
    context: Context,
    private val pathProvider: PathProvider
) : Predicate<Unit> {
    private val storageManager: StorageManager =
        context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
    private val storageStatsManager: StorageStatsManager =
        context.getSystemService(Context.STORAGE_STATS_SERVICE) as StorageStatsManager

    override fun test(info: Unit): Boolean {
        return hasEnoughFreeSpace(info)
    }

    fun hasEnoughFreeSpace(value: Unit): Boolean {
        val storagePath = File(pathProvider.getFileManagerIntegrationPath())
        val storageVolume = storageManager.getUuidForPath(storagePath)
        val availableBytes: Long = storageStatsManager.getFreeBytes(storageVolume)
        val totalBytes: Long = storageStatsManager.getTotalBytes(storageVolume)
        // Integer division truncates: 21 GB free of 100 GB gives 21 and passes, while 20.9 GB
        // gives 20 and fails.
        val freeSpacePercentage = availableBytes * 100 / totalBytes
        // More than 20% of the volume has to be free
        return freeSpacePercentage > 20
    }
}
