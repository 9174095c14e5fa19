package docstore

import android.provider.DocumentsContract
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.dirs.CacheFactory
import app.enums.ConflictPolicy
import app.filter7.ConfigProvider
import javax.inject.Provider
import app.evrimex.move.DirectoryGateway
import app.model.FileInfo2
import app.net.EncryptedFileGateway
import app.documents.DocumentNotifier
import app.remote.api.RemoteResourceService
import app.settings.defaultSettings
import app.util3.RetryPolicy
import documents.DocumentCreatorApi
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import session.Result
import java.io.File

/**
 * Creates folders, encrypted files or plain files for a document provider request, choosing by
 * MIME type and parent path.
 */
class DocumentCreator(private val apiClientWrapper: ApiClientWrapper,
                               private val localFileInfoSource: RemoteResourceService,
                               private val createDirectoryGatewayFactory: Provider<DirectoryGateway>,
                               private val encryptedCreateFileGatewayFactory: Provider<EncryptedFileGateway>,
                               private val plainCreateFileGatewayFactory: Provider<CacheFactory>,
                               private val encryptedFilePathPredicate: ConfigProvider,
                               private val notifier: DocumentNotifier): DocumentCreatorApi {

    private fun createDocumentFile(parentDocumentId: String,
                                   mimeType: String?, displayName: String): Observable<Result<FileInfo2>> {

        return when {
            // The directory MIME type is checked first, so folders are never created encrypted.
            DocumentsContract.Document.MIME_TYPE_DIR == mimeType -> {
                // Create a folder
                val dirPath = File(parentDocumentId, displayName).path
                // AUTONAME renames on a name clash, so the resulting name may differ from
                // displayName.
                createDirectoryGatewayFactory.get().createDirectory(dirPath, false, ConflictPolicy.AUTONAME, apiClientWrapper).toSingle()
            }
            encryptedFilePathPredicate.test(parentDocumentId) -> {
                // Create an encrypted file
                val dirPath = parentDocumentId

                // The encrypted result is unwrapped to its file info; a missing value passes the
                // error on.
                encryptedCreateFileGatewayFactory.get().createFile(displayName, dirPath, defaultSettings(), System.currentTimeMillis()).toSingle().map { result -> result.value?.let { Result(it.fileInfo) } ?: Result(result.error) }
            }
            else -> {
                // Create an unencrypted file
                val filePath = File(parentDocumentId, displayName).path
                // Plain files are named from the parent id joined with the display name.
                plainCreateFileGatewayFactory.get().createCache(filePath, System.currentTimeMillis(), ConflictPolicy.AUTONAME).toSingle()
            }
        }
    }

    private fun createDocumentEntry(parentDocumentId: String, displayName: String, mimeType: String?): FileInfo2 {
        val retryPolicy = RetryPolicy.defaultPolicy()
        // Only the first emission counts, and a failed Result becomes an error so the retry policy
        // can act.
        val repeatOperation = createDocumentFile(parentDocumentId, mimeType, displayName).firstOrError().flatMap {
            it.value?.let { Single.just(it) } ?: Single.error(it.error)
        }.retry { count, throwable -> retryPolicy.shouldRetry(count, throwable) }
                .blockingGet()
        return repeatOperation
    }

    private fun saveLocalInfo(fileInfo: FileInfo2) {
        // Fire-and-forget: errors from storing the revisions are not seen by the caller.
        localFileInfoSource.getRevisions(fileInfo)
                .toCompletable().subscribe()
    }

    override fun createDocument(parentDocumentId: String, mimeType: String?, displayName: String): String? {
        val fileInfo = createDocumentEntry(parentDocumentId, displayName, mimeType)
        saveLocalInfo(fileInfo)
        // The parent is notified after creation so that listings refresh.
        notifier.notifyChildrenChanged(parentDocumentId, false)
        return fileInfo.path
    }
}
