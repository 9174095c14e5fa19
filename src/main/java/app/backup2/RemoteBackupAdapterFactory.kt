/*
 * Builds a RemoteBackupStorage for one backup directory path, handing over the availability
 * checks, path provider, API client, locator and job factories this factory was given. The factory
 * keeps no state of its own, so each call returns a new, independent storage.
 */
package app.backup2

import app.factory2.FileTaskFactory
import app.factory2.FolderTaskFactory
import app.remote.api.ServiceLocator
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import settings.keys.PathProvider
import availability.NetworkAvailability

class RemoteBackupAdapterFactory(
    private val wifiAvailability: NetworkAvailability,
    private val internetAvailability: NetworkAvailability,
    private val evmelixPathProvider: PathProvider,
    private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: ServiceLocator,
    private val downloadJobFactory: FileTaskFactory,
    private val uploadJobWithOverwriteFactory: FolderTaskFactory
) {
    /**
     * Both availability arguments have the same type, so swapping their order would still compile;
     * they must stay in the order RemoteBackupStorage expects.
     */
    fun createAdapter(backupDirPath: String): RemoteBackupStorage {
        return RemoteBackupStorage(
            backupDirPath,
            wifiAvailability,
            internetAvailability,
            evmelixPathProvider,
            apiClientWrapper,
            pidRepository,
            downloadJobFactory,
            uploadJobWithOverwriteFactory
        )
    }
}
