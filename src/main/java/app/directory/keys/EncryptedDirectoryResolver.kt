/*
 * Looks up a directory's key file pair synchronously. It loads the key name, gets a loader for it
 * and blocks on that loader's search.
 */
package app.directory.keys

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.model.FileInfo2
import app.result.Result
import encryption.ModelCreator

class EncryptedDirectoryResolver(
    private val apiClientWrapper: ApiClientWrapper,
    private val getTlDirKeyNameFactory: ModelCreator,
    private val rootEncryptedDirectoryAndKeyPairLoaderFactory: RemoteItemResolver,
) {
    fun resolve(fileInfo: FileInfo2): Result<DirectoryKeyPair> {
        return try {
            val keyPair = getTlDirKeyNameFactory
                .create(apiClientWrapper).loadTlDirKeyName().map { keyName ->
                    rootEncryptedDirectoryAndKeyPairLoaderFactory.resolve(keyName)
                }.flatMap { keyPairLoader -> keyPairLoader.listDirectoryFiles(fileInfo) }

            // Blocks the calling thread until the key name load and the directory search finish.
            Result.success(keyPair.blockingGet())
        } catch (e: Exception) {
            // Any exception, including a stream error rethrown by the blocking call, is reported
            // as an empty result, and its cause is dropped.
            Result.empty()
        }
    }
}
