/*
 * Creates a folder, encrypted file or plain file under a parent document id and returns its path.
 * createDocumentFile chooses the gateway and gives an Observable of Result. createDocumentEntry
 * blocks on its first item with retries and unwraps it to a FileInfo2. createDocument then starts
 * a local info lookup and tells the notifier the parent's children changed.
 */
package docstore

import android.provider.DocumentsContract
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.dirs.CacheFactory
import app.enums.ConflictPolicy
import app.filter7.ConfigProvider
import javax.inject.Provider
import app.evrimex.move.ItemFactory
import app.model.FileInfo2
import garbevio.CameraUploadFragment
import garbevio.EncryptedUploaderFactory
import app.documents.DocumentNotifier
import app.remote.api.RemoteResourceService
import app.util3.RetryPolicy
import documents.DocumentCreatorApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import session.Result
import java.io.File

class DocumentCreator(private val apiClientWrapper: ApiClientWrapper,
                               private val localFileInfoSource: RemoteResourceService,
                               private val createDirectoryGatewayFactory: Provider<ItemFactory>,
                               private val encryptedCreateFileGatewayFactory: Provider<EncryptedUploaderFactory>,
                               private val plainCreateFileGatewayFactory: Provider<CacheFactory>,
                               private val encryptedFilePathPredicate: ConfigProvider,
                               private val notifier: DocumentNotifier): DocumentCreatorApi {

    private fun createDocumentFile(parentDocumentId: String,
                                   mimeType: String?, displayName: String): Observable<Result> {

        // The directory MIME type is checked first, so a folder is created even under a path the
        // encryption predicate accepts.
        return when {
            DocumentsContract.Document.MIME_TYPE_DIR == mimeType -> {
                // Create a folder
                val dirPath = File(parentDocumentId, displayName).path
                // The folder path is the parent id joined with the display name; AUTONAME handles
                // name conflicts.
                createDirectoryGatewayFactory.get().createItemWithDefaults(dirPath, false, ConflictPolicy.AUTONAME, apiClientWrapper).getParentDirInfo().cast(Result::class.java)
            }
            // Encrypted files get the parent id as their directory and the display name apart,
            // plus an empty result and the current time.
            encryptedFilePathPredicate.test(parentDocumentId) -> {
                // Create an encrypted file
                val dirPath = parentDocumentId

                // The encrypted result is unwrapped to its file info; a missing value passes the
                // error on. produce() is a raw Observable: typed here so cast/map keep their types.
                (encryptedCreateFileGatewayFactory.get().create(displayName, dirPath, app.result.Result.empty<FileInfo2>(), System.currentTimeMillis()).produce() as Observable<*>).cast(Result::class.java).map { result -> (result.value as CameraUploadFragment.KeyAndCloudFile?)?.let { Result(it.cloudFile) } ?: Result(result.error) }
            }
            else -> {
                // Create an unencrypted file
                val filePath = File(parentDocumentId, displayName).path
                (plainCreateFileGatewayFactory.get().createCache(filePath, System.currentTimeMillis(), ConflictPolicy.AUTONAME).produce() as Observable<*>).cast(Result::class.java)
            }
        }
    }

    private fun createDocumentEntry(parentDocumentId: String, displayName: String, mimeType: String?): FileInfo2 {
        val retryPolicy = RetryPolicy.defaultPolicy()
        // firstOrError errors when nothing is emitted; a Result with a null value becomes an error
        // carrying its own error field.
        val repeatOperation = createDocumentFile(parentDocumentId, mimeType, displayName).firstOrError().flatMap {
            it.value?.let { Single.just(it as FileInfo2) } ?: Single.error(it.error)
        }.retry { count, throwable -> retryPolicy.shouldRetry(count, throwable) }
                .blockingGet()
        return repeatOperation
    }

    /**
     * The lookup runs without being awaited; its element and any error are ignored.
     */
    private fun saveLocalInfo(fileInfo: FileInfo2) {
        localFileInfoSource.getRevisions(fileInfo)
                .ignoreElement().subscribe({}, {})
    }

    override fun createDocument(parentDocumentId: String, mimeType: String?, displayName: String): String? {
        val fileInfo = createDocumentEntry(parentDocumentId, displayName, mimeType)
        saveLocalInfo(fileInfo)
        // The notifier runs only after the blocking creation has returned a FileInfo2.
        notifier.notifyChildrenChanged(parentDocumentId, false)
        return fileInfo.path
    }
}
