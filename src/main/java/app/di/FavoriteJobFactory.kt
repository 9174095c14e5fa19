package app.di

import app.crypto.FileProcessingManager
import app.di.providers2.LockedFilePredicate
import app.download5.FileOperationFactory
import app.model.FileInfo2
import app.service2.ServiceRequester
import app.storage3.FileStorage
import app.cache.cleanup.Consumer
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import javax.inject.Provider

/**
 * Factory creates task for Cached Files to download fresh files from the server
 *
 * @property cacheManagerProvider provides cache manager
 * @property thumbnailCacheCleaner  provides thumbnail cache cleaner
 * @property filesLoadingModel provides file loading model
 * @property backgroundJobFactoryProvider  provides background job factory
 * @property favoriteFileLockedPredicate provides favorite file locked predicate
 * @property fileProcessingManager  provides file processing manager
 * @property apiClientWrapper  provides api client wrapper
 * @constructor Create a new [FavoriteJobFactory]
 */
class FavoriteJobFactory constructor(
    private val cacheManagerProvider: Provider<FileStorage>,
    private val thumbnailCacheCleaner: Provider<Consumer<FileInfo2>>,
    private val filesLoadingModel: ServiceRequester,
    private val backgroundJobFactoryProvider: Provider<FileOperationFactory>,
    private val favoriteFileLockedPredicate: LockedFilePredicate,
    private val fileProcessingManager: FileProcessingManager,
    private val apiClientWrapper: ApiClientWrapper
) {
    /**
     * Each call builds a fresh task bound to the given list; the task reads the providers only
     * when invoked.
     */
    fun create(fileInfo: List<FileInfo2>): Presenters = FavoriteFileSyncTask(
        cacheManagerProvider,
        thumbnailCacheCleaner,
        filesLoadingModel,
        backgroundJobFactoryProvider,
        favoriteFileLockedPredicate,
        fileProcessingManager,
        apiClientWrapper,
        fileInfo
    )
}
