/*
 * Implements RemoteStorage by routing each call to one of three collaborators: a cache-only folder
 * loader, a folder loader that fetches updates, or a RemoteResourceService. CipherTransform turns
 * a file path into the parent directory path for writeFile, loadChildren and resolvePath. Reactive
 * methods return Singles, Completables or Observables, and several of them are moved onto
 * databaseScheduler. The synchronous methods block through blockingGetOrNull, while clearAll,
 * saveItem and markDeleted subscribe at once and only log failures.
 */
package app.crypto

import android.os.Looper
import app.common.SingleBlocking
import app.directory.loader.LoadFolderFromCache
import app.directory.loader.LoadFolderUseCase
import app.functional.impl.EmptyListener
import app.functional.impl.NoOpConsumer
import app.log.Log2
import app.model.FileInfo2
import app.model.GetDirConfig
import app.model.RemoteDir
import app.remote.api.RemoteResourceService
import app.result.Result
import app.storage3.RemoteStorage
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import settings.keys.CipherTransform

class DirectoryRepository(
    private val localFileInfoSource: RemoteResourceService,
    private val loadDirectoryFromCacheFactory: LoadFolderFromCache,
    private val loadUpdatedDirectoryFactory: LoadFolderUseCase,
    private val evmelixPathUtils: CipherTransform,
    private val databaseScheduler: Scheduler,
) : RemoteStorage {

    // Blocks for the result; on the main thread the subscription is moved to a background scheduler first.
    private fun <T> blockingGetOrNull(single: Single<Result<T>>): T? {
        val result = if (Looper.getMainLooper().thread == Thread.currentThread()) {
            SingleBlocking.getOrNull(single.subscribeOn(Schedulers.io()))
        } else {
            SingleBlocking.getOrNull(single)
        }

        // If getOrNull yields null or the Result holds no value, this returns null, so callers
        // cannot tell a failed load from a missing entry.
        return if (result?.isPresent() == true) {
            result.value
        } else {
            null
        }
    }

    /**
     * If the cache loader completes without a value, this emits Result.empty() instead of failing.
     * blockingGetOrNull and rename depend on that and check isPresent.
     */
    private fun loadFromCache(path: String): Single<Result<RemoteDir>> {
        return loadDirectoryFromCacheFactory.execute(GetDirConfig(dirPath = path))
            .map { Result.success(it.dir) }
            .defaultIfEmpty(Result.empty())
    }

    /**
     * Tries the cache first and subscribes to the updating loader only when the cache is empty. If
     * both are empty, toSingle fails with NoSuchElementException.
     */
    fun loadDirectoryWithUpdates(config: GetDirConfig): Single<RemoteDir> {
        return loadDirectoryFromCacheFactory.execute(config)
            .switchIfEmpty(loadUpdatedDirectoryFactory.execute(config))
            .map { it.dir }
            .toSingle()
    }

    override fun getInfo(path: String): Single<RemoteDir> {
        return loadDirectoryWithUpdates(GetDirConfig(dirPath = path))
    }

    override fun getContent(path: String): Single<Boolean> {
        // Emits true when the thumbnail lookup holds a value, using the same service call as
        // getPreview.
        return (localFileInfoSource.getThumbnail(path) as Single<Result<FileInfo2>>)
            .map { it.isPresent() }
    }

    /**
     * Fire-and-forget: returns before clearing finishes, keeps no Disposable, and logs any error
     * under the class's simple name.
     */
    override fun clearAll() {
        localFileInfoSource.clearCache()
            .subscribeOn(databaseScheduler)
            .subscribe({ EmptyListener.INSTANCE.release() }, { Log2.errorWithException(DirectoryRepository::class.java.simpleName, it) })
    }

    override fun getPreview(path: String): Single<Result<FileInfo2>> {
        return localFileInfoSource.getThumbnail(path) as Single<Result<FileInfo2>>
    }

    /**
     * The removal runs on databaseScheduler, and only once the caller subscribes.
     */
    override fun delete(path: String): Completable {
        return localFileInfoSource.removeFile(path)
            .subscribeOn(databaseScheduler)
    }

    /**
     * Cache-only lookup; it never falls back to the updating loader.
     */
    override fun getThumbnail(path: String): Single<Result<RemoteDir>> {
        return loadFromCache(path)
    }

    override fun readFile(dirInfo: FileInfo2): Single<RemoteDir> {
        return this.download(GetDirConfig(dirInfo))
    }

    /**
     * The parent path comes from transforming the file's own path, and file.parentId is passed as
     * dirId. A null transform becomes an error Single rather than a thrown exception.
     */
    override fun writeFile(file: FileInfo2): Single<RemoteDir> {
        val parentPath = evmelixPathUtils.transform(file.path)

        return if (parentPath == null) {
            Single.error(IllegalStateException("Can't resolve parent dir path"))
        } else {
            loadDirectoryWithUpdates(
                GetDirConfig(
                    dirPath = parentPath,
                    dirId = file.parentId,
                )
            )
        }
    }

    /**
     * Reports whether the cached directory at dirPath has a child with the given name. Directories
     * are compared by directoryName and files by fileName. With no cache entry, the filter drops
     * the item and any emits false. For example, a cached child directory with directoryName
     * "docs" makes a search for "docs" emit true.
     */
    override fun rename(dirPath: String, searchedFileName: String): Single<Boolean> {
        return loadFromCache(dirPath)
            .filter { it.isPresent() }
            .flattenAsObservable { it.value.children as List<FileInfo2> }
            .any { child ->
                (if (child.isDirectory) child.directoryName else child.fileName) == searchedFileName
            }
    }

    /**
     * Delegates to getRevisions on databaseScheduler and emits the Long it returns.
     */
    override fun createFolder(fileToInsert: FileInfo2): Single<Long> {
        return (localFileInfoSource.getRevisions(fileToInsert) as Single<Long>)
            .subscribeOn(databaseScheduler)
    }

    /**
     * Starts the upload right away and hands the emitted Long to a NoOpConsumer. Errors are only
     * logged.
     */
    override fun saveItem(dirToInsert: RemoteDir) {
        val consumer = NoOpConsumer()
        upload(dirToInsert)
            .subscribe({ consumer.accept(it) }, { Log2.errorWithException(DirectoryRepository::class.java.simpleName, it) })
    }

    override fun observeItem(parentPath: String): Observable<List<FileInfo2>> {
        return localFileInfoSource.searchFiles(parentPath) as Observable<List<FileInfo2>>
    }

    /**
     * Blocking cache-only read. When called on the main thread, the work is moved to the io
     * scheduler.
     */
    override fun loadItem(path: String): RemoteDir? {
        return blockingGetOrNull(loadFromCache(path)) as RemoteDir?
    }

    override fun removeItem(dirInfo: FileInfo2): Single<RemoteDir> {
        return loadDirectoryWithUpdates(GetDirConfig(dirInfo))
    }

    /**
     * When the path cannot be transformed, this returns null without starting any load.
     */
    override fun loadChildren(file: FileInfo2): RemoteDir? {
        val loadChildren = evmelixPathUtils.transform(file.path)
        return loadChildren?.let { loadFromCache(it) }
            ?.let { blockingGetOrNull(it) as RemoteDir? }
    }

    /**
     * Like loadChildren, but it blocks on the preview lookup for the transformed path.
     */
    override fun resolvePath(file: FileInfo2): FileInfo2? {
        val resolvePath = evmelixPathUtils.transform(file.path)
        return resolvePath?.let { getPreview(it) }
            ?.let { blockingGetOrNull(it) as FileInfo2? }
    }

    /**
     * Fire-and-forget call to createFolder. The Long is discarded and errors are only logged.
     */
    override fun markDeleted(fileToInsert: FileInfo2) {
        val consumer = NoOpConsumer()
        createFolder(fileToInsert)
            .subscribe({ consumer.accept(it) }, { Log2.errorWithException(DirectoryRepository::class.java.simpleName, it) })
    }

    override fun upload(dirToInsert: RemoteDir): Single<Long> {
        return (localFileInfoSource.uploadPart(dirToInsert) as Single<Long>)
            .subscribeOn(databaseScheduler)
    }

    /**
     * Skips the cache entirely; an empty result from the updating loader becomes a
     * NoSuchElementException.
     */
    override fun download(config: GetDirConfig): Single<RemoteDir> {
        return loadUpdatedDirectoryFactory.execute(config)
            .map { it.dir }
            .toSingle()
    }

    override fun observeChildren(path: String): Observable<Result<FileInfo2>> {
        return localFileInfoSource.listTrash(path) as Observable<Result<FileInfo2>>
    }

    override fun refreshItem(path: String): Single<RemoteDir> {
        return this.download(GetDirConfig(dirPath = path))
    }

    /**
     * Blocking variant of getPreview that returns null for both a missing entry and a failure.
     */
    override fun pathOf(path: String): FileInfo2? {
        return blockingGetOrNull(getPreview(path)) as FileInfo2?
    }
}
