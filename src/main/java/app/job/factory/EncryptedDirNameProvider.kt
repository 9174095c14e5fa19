package app.job.factory

import app.common.Closeable
import app.model.FileInfo2
import app.result.Result
import app.remote.api.RemoteResourceService
import com.belnonex.evrimex.EvriMexNative
import io.reactivex.rxjava3.core.Single

class EncryptedDirNameProvider(
    private val localFileInfoSource: RemoteResourceService,
    private val encryptionUtils: Closeable
) {
    private val dirNameCache = DirNameCache
    /**
     * Get the encrypted directory name for the given [encryptedParentDirPath] and [decryptedDirName].
     * If the encrypted directory name is already cached, it will be returned. Otherwise,
     * it will be generated and the result will be cached using [DirNameCache.putCachedDirName].
     */
    fun getEncryptedDirName(
        encryptedParentDirPath: String,
        decryptedDirName: String
    ): Single<String> {
        // A cache hit skips the remote lookup and native encryption entirely.
        val cachedEncDirName = dirNameCache.getCachedDirName(encryptedParentDirPath, decryptedDirName)
        return if (cachedEncDirName != null) {
            Single.just(cachedEncDirName)
        } else {
            // The parent's metadata supplies the key used to encrypt the child name; failures
            // propagate as an error and nothing is cached.
            (localFileInfoSource.getThumbnail(encryptedParentDirPath) as Single<Any>)
                .map<FileInfo2> { (it as Result<*>).getValue() as FileInfo2 }
                .map<EvriMexNative.evrimex_key> { encryptionUtils.fileKey(it) }
                .map<EvriMexNative.evrimex_dir_name> { EvriMexNative.encDirName(it, decryptedDirName) }
                .map<String> { EvriMexNative.cString2String(it.directory_name) }
                .doOnSuccess { encDirName -> dirNameCache.putCachedDirName(encryptedParentDirPath, decryptedDirName, encDirName) }
        }
    }
}
