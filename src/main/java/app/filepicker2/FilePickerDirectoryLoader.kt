/*
 * Serves directory listings to the file picker in two passes per parent and sort type. The first
 * request returns locally cached children at once and starts a background server load, and the
 * next request after that load ends gets its outcome. resultCache holds one entry per key between
 * those requests, and notifier is called when the server result or its error is stored.
 */
package app.filepicker2

import app.documentprovider.FileInfoListToDocuments
import app.documents.DocumentNotifier
import app.filepicker3.LoadFilePickerDirectoryUseCase
import app.filepicker3.LoadUpdatedFilePickerDirectoryUseCase
import app.files4.FileTypeFilter
import app.job.factory.EncryptedPathResolver
import app.log.Log2
import app.model.GetDirConfig
import app.model.RemoteDir
import app.sort.SortOrder
import app.sort.SortType
import query.QueryDocumentRespond
import app.model.FileInfo2
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.functions.Function
import java.io.FileNotFoundException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

class FilePickerDirectoryLoader(
    private val loadFilePickerDirectoryFromCacheFactory: LoadFilePickerDirectoryUseCase,
    private val loadUpdatedFilePickerDirectoryFactory: LoadUpdatedFilePickerDirectoryUseCase,
    private val listToFilePickerListTransformation: FileInfoListToDocuments,
    private val anyPathToEncryptedPathTransformation: EncryptedPathResolver,
    private val notifier: DocumentNotifier,
) {

    private val resultCache: ConcurrentMap<ResultKey, QueryDocumentRespond> = ConcurrentHashMap()

    @Throws(FileNotFoundException::class)
    fun getFilePickerDirectory(parentId: String?, sortType: SortType): QueryDocumentRespond {
        // A null parentId yields an empty response without touching the cache.
        if (parentId is Any) {
            // Cache keys use the resolved path, so inputs resolving to the same path share one
            // entry.
            val encryptedParentId = try {
                anyPathToEncryptedPathTransformation.transform(parentId).blockingGet()
            } catch (e: Exception) {
                val msg = "Failed to get document $parentId"
                Log2.warnWithException(msg, e)
                throw FileNotFoundException(msg)
            }
            // An existing entry wins even while its server load runs, so calls made during that
            // time get the same local result without starting another load.
            return getCachedResult(encryptedParentId, sortType) ?: startLoading(encryptedParentId, sortType)
        }
        return QueryDocumentRespond.create()
    }

    private fun getCachedResult(parentId: String, sortType: SortType): QueryDocumentRespond? {
        val resultKey = ResultKey(parentId, sortType)
        val result = resultCache[resultKey]
        // A completed entry is handed out once and then dropped: request 1 gets local data,
        // request 2 (after the server load) gets server data, and request 3 starts a new load.
        if (result?.loadingCompleted == true) {
            resultCache.remove(resultKey)
        }
        return result
    }

    // Returns the cached children right away and refreshes them from the server in the background.
    private fun startLoading(parentId: String, sortType: SortType): QueryDocumentRespond {
        val resultKey = ResultKey(parentId, sortType)
        // An entry exists during the blocking local read, so a concurrent call for this key gets
        // it from getCachedResult instead of starting its own load.
        resultCache[resultKey] = QueryDocumentRespond.create()
        val childEntities = loadDirectoryChildren(parentId, sortType)
        // loadingCompleted false marks the entry as still awaiting the server pass.
        val result = QueryDocumentRespond(parentId, childEntities, false)
        resultCache[resultKey] = result

        // Callbacks run on the io scheduler and write resultCache from that thread.
        subscribeToUpdates(parentId, sortType,
            { value -> onRemoteDataLoaded(resultKey, parentId, value) },
            { throwable -> onLoadError(resultKey, parentId, throwable) })
        return result
    }

    private fun loadDirectoryChildren(parentId: String, sortType: SortType): List<DocumentProjection> {
        // Blocks on the local read; an empty result becomes an empty list, while an error
        // propagates to the caller without the FileNotFoundException wrapping.
        return loadFilePickerDirectoryFromCacheFactory.execute(
            GetDirConfig(
                parentId,
                sortType = sortType,
                groupBy = SortOrder.IS_DIRECTORY_DESC,
                range = FileTypeFilter(0, 200)
            )
        )
            .map(FunctionMapper(RemoteDir::children))
            .map(CachedListTransformer(listToFilePickerListTransformation))
            .blockingGet(emptyList())
    }

    private fun subscribeToUpdates(
        parentId: String,
        sortType: SortType,
        onSuccess: (List<DocumentProjection>) -> Unit,
        onError: (Throwable) -> Unit
    ): Disposable {
        return loadUpdatedFilePickerDirectoryFactory.execute(GetDirConfig(parentId, sortType = sortType))
            .map(FunctionMapper(RemoteDir::children))
            .map(UpdatedListTransformer(listToFilePickerListTransformation))
            .subscribeOn(Schedulers.io())
            .subscribe(FunctionConsumer(onSuccess), FunctionConsumer(onError))
    }

    private fun onRemoteDataLoaded(resultKey: ResultKey, parentId: String, value: List<DocumentProjection>) {
        resultCache[resultKey] = QueryDocumentRespond(parentId, value, true)
        // The flag is true only above 2000 children: 2001 gives true, 2000 gives false.
        notifier.notifyChildrenChanged(parentId, value.size > 2000)
    }

    private fun onLoadError(resultKey: ResultKey, parentId: String, throwable: Throwable) {
        Log2.errorWithException(this::class.java.simpleName, throwable)
        // The error is stored as a completed entry with no children, so the next request returns
        // it once and a later one loads again.
        resultCache[resultKey] = QueryDocumentRespond(parentId, emptyList(), true, throwable)
        notifier.notifyChildrenChanged(parentId, false)
    }

    /**
     * Equality and hashing cover both fields, giving one cache entry per directory and sort type.
     */
    private class ResultKey(private val parentId: String, private val sortOrder: SortType) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ResultKey) return false

            if (parentId != other.parentId) return false
            if (sortOrder != other.sortOrder) return false

            return true
        }

        override fun hashCode(): Int {
            var result = parentId.hashCode()
            result = 31 * result + sortOrder.hashCode()
            return result
        }

        override fun toString(): String {
            return "ResultKey(parentId=$parentId, sortOrder=$sortOrder)"
        }
    }

    private class UpdatedListTransformer(private val listToPickerListTransformation: FileInfoListToDocuments) : Function<List<*>, List<DocumentProjection>> {
        override fun apply(t: List<*>): List<DocumentProjection> {
            // The unchecked cast checks no elements; a non-FileInfo2 element fails only when the
            // transform reads it.
            return listToPickerListTransformation.transform(t as List<FileInfo2>)
        }
    }

    private class CachedListTransformer(private val listToPickerListTransformation: FileInfoListToDocuments) : Function<List<*>, List<DocumentProjection>> {
        override fun apply(t: List<*>): List<DocumentProjection> {
            // Same conversion as UpdatedListTransformer, applied on the local-cache pass.
            return listToPickerListTransformation.transform(t as List<FileInfo2>)
        }
    }
}
