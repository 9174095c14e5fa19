/*
 * Creates a data source for one file and resolves the file's decryption key each time a source is
 * created. The key lookup first finds the parent directory's key, encrypts the file's decoded name
 * with it, and then blocks on the file-key lookup. If a step finds nothing, the key is null.
 * Application services are fetched lazily from the dependency component on first use.
 */
package com.belnonex.evmelix.player.playback_factory.exo.datasource.factory

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.belnonex.evrimex.EvriMexNative
import com.belnonex.evrimex.EvriMexNative.evrimex_key
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.utils.FileUtils
import com.belnonex.evmelix.dependency_injection.ComponentResolver
import com.belnonex.evmelix.player.playback_factory.exo.datasource.EncryptedHttpDataSource
import com.belnonex.evmelix.player.playback_factory.exo.datasource.EncryptedKeysProvider

internal class ExoEncryptedDataSourceFactory(
    private val sourceInfo: FileInfo,
    context: Context
): DataSource.Factory {

    private val apiClientWrapper by lazy { ComponentResolver.getApplicationComponent(context).defaultApiClientWrapper() }

    private val pidRepository by lazy{ ComponentResolver.getApplicationComponent(context).pidRepository() }

    private val cachedRemoteFileMgr by lazy { ComponentResolver.getApplicationComponent(context).cachedRemoteFileMgr() }

    private val encryptionUtils by lazy { ComponentResolver.getApplicationComponent(context).encryptionUtils() }

    /**
     * Each call repeats the whole key lookup, including its blocking waits, on the calling thread.
     */
    override fun createDataSource(): DataSource = EncryptedHttpDataSource(
        sourceInfo = sourceInfo,
        fileKey = sourceInfo.decodedName.findFileKey(),
        apiClientWrapper = apiClientWrapper
    )

    /**
     * The receiver is the decoded file name: it is encrypted with the directory key and also
     * passed as is to the key provider.
     */
    private fun String.findFileKey(): evrimex_key? {
        // The provider is scoped to the parent directory of the file's full path.
        val keysProvider = EncryptedKeysProvider(
            apiClientWrapper,
            pidRepository,
            cachedRemoteFileMgr,
            encryptionUtils,
            FileUtils.getParentDirPath(
                sourceInfo.fullPath
            )
        )

        val dirKey = keysProvider.findDirectoryKey()

        return if (dirKey.isPresent) {
            val encryptedFileName = EvriMexNative.encFileName(dirKey.get(), this)
            // blockingGet waits for the lookup, and an empty result becomes null.
            keysProvider.findFileKey(this, dirKey.get(), encryptedFileName).blockingGet().run {
                if(isPresent)
                    get()
                else
                    null
            }
        }else{
            null
        }
    }

}
