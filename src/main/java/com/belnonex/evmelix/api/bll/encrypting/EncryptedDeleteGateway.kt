/*
 * Deletes a file in an encrypted folder together with the key files that belong to it. execute
 * first reads the parent directory and the file from the remote file cache. It derives the
 * encrypted name record from the parent directory key and starts deleting the key file and any
 * overflow file in the same folder. Only after that does it run the ordinary delete gateway for
 * the source.
 */
package com.belnonex.evmelix.api.bll.encrypting

import com.belnonex.evrimex.EvriMexNative
import com.belnonex.evmelix.api.bll.filesystem.delete.DeleteGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.core.api.bll.filesystem.delete.DeleteGatewayFactoryImpl
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator
import com.belnonex.evmelix.core.logger.Logger
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.provider.EvmelixPathUtils
import com.belnonex.evmelix.utils.EncryptionUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

/**
 * gateway for deleting files on encrypted folders and deleting key files as part of that
 */
class EncryptedDeleteGateway @AssistedInject constructor(
    @Assisted private val source: FileInfo,
    @Assisted private val apiClientWrapper: ApiClientWrapper,
    private val pathUtils: EvmelixPathUtils,
    private val cachedRemoteFileMgr: ICachedRemoteFileMgr,
    private val fileInfoDecorator: IFileInfoDecorator,
    private val encryptionUtils: EncryptionUtils,
    private val logger: Logger
) : DeleteGateway<FileInfo> {

    /**
     * The key file step must complete before the plain delete is subscribed. If that step ends in
     * error, the plain delete never runs; native encryption errors are caught further down so they
     * do not stop it.
     */
    override fun execute(): Observable<DomainGatewayResult<FileInfo>> {
        val path = source.path
        return deleteKeyFiles(pathUtils.getParentPath(path), path)
            .andThen(executePlainGateway())
    }

    private fun executePlainGateway(): Observable<DomainGatewayResult<FileInfo>> {
        // On success the gateway's own payload is replaced by the source, so callers get back the
        // FileInfo they asked to delete; an error is passed on without it.
        return DeleteGatewayFactoryImpl(apiClientWrapper).create(source).execute().map {
            if (it.error != null) {
                DomainGatewayResult(it.error)
            } else
                DomainGatewayResult(source)
        }
    }

    private fun deleteKeyFiles(parentDirPath: String, path: String): Completable {
        // Both cache lookups are zipped so that the cleanup decision sees the parent directory and
        // the file together.
        return cachedRemoteFileMgr.getDirFromCache(parentDirPath)
            .zipWith(cachedRemoteFileMgr.getFileFromCache(path), { dir: Optional<RemoteFileInfo>,
                                                                   file: Optional<RemoteFileInfo> ->
                Pair(dir, file)
            })
            .flatMapCompletable {
                deleteKeyFiles(it.first, it.second)
            }
    }

    private fun deleteKeyFiles(parentDir: Optional<RemoteFileInfo>,
                               file: Optional<RemoteFileInfo>): Completable {
        // Key files are touched only when the parent is an encrypted folder and the file already
        // has a decoded name. A missing cache entry counts as false; for example, an uncached
        // parent gives a Completable that completes at once.
        val parentDirIsPresentAndEncrypted =
            parentDir.transform { fileInfoDecorator.isEncryptedFolder(it) }.or(false)
        val fileIsPresentAndEncrypted =
            file.transform { it.hasDecodedName() }.or(false)
        return if (parentDirIsPresentAndEncrypted &&
            fileIsPresentAndEncrypted) {
            Completable.fromAction {
                tryToDeleteKeyFiles(parentDir.get(), file.get())
            }
        } else {
            Completable.complete()
        }
    }

    private fun tryToDeleteKeyFiles(parentDir: RemoteFileInfo, file: RemoteFileInfo) {
        // Native encryption failures are only logged, so the Completable still completes and the
        // file itself is still deleted.
        try {
            deleteKeyFiles(parentDir, file)
        } catch (e: EvriMexNative.EvriMexException) {
            logger.printStackTrace(e)
        }
    }

    @Throws(EvriMexNative.EvriMexException::class)
    private fun deleteKeyFiles(parentDir: RemoteFileInfo, file: RemoteFileInfo) {
        // A null name record means no decoded name could be obtained, and then no key file is
        // deleted.
        getEvriMexFileName(parentDir, file)?.let { evriMexFileName ->
            if (!file.isDirectory) {
                // Directories skip this step; for them only an overflow file, when needed, is
                // removed below.
                val keyFileName =
                    EvriMexNative.cString2String(evriMexFileName.key_file_name)
                deleteKeyFile(parentDir, keyFileName)
            }
            if (evriMexFileName.needOverflowFile()) {
                val overflowFileName =
                    EvriMexNative.cString2String(evriMexFileName.overflow_file_name)
                deleteKeyFile(parentDir, overflowFileName)
            }
        }
    }

    @Throws(EvriMexNative.EvriMexException::class)
    private fun getEvriMexFileName(parentDir: RemoteFileInfo,
                                   file: RemoteFileInfo): EvriMexNative.evrimex_file_name? {
        val parentDirKey = getParentDirKey(parentDir)
        // A cached decoded name is used first; otherwise the encrypted name is decoded with the
        // parent directory key.
        val decodedFileName = if (file.hasDecodedName()) {
            file.decodedName
        } else {
            encryptionUtils.decodeEncryptedFileName(parentDir, parentDirKey, file)
        }
        return decodedFileName?.let { name ->
            EvriMexNative.encFileName(parentDirKey, name)
        }
    }

    @Throws(EvriMexNative.EvriMexException::class)
    private fun getParentDirKey(parentDir: RemoteFileInfo): EvriMexNative.evrimex_key {
        // A key the parent already holds is reused; otherwise recursiveGetDirectoryKey resolves
        // it.
        return if (parentDir.directoryKey != null) {
            parentDir.directoryKey as EvriMexNative.evrimex_key
        } else {
            encryptionUtils.recursiveGetDirectoryKey(parentDir)
        }
    }

    private fun deleteKeyFile(parentDir: RemoteFileInfo, keyFileName: String) {
        // Key files sit beside the file in the parent folder, so their path is the parent path
        // joined with the key file name.
        val path = File(parentDir.path, keyFileName).path
        // The delete runs on the io scheduler and is not awaited, so execute can finish before the
        // key files are gone, and their results are ignored.
        DeleteGatewayFactoryImpl(apiClientWrapper).create(RemoteFileInfo(path))
            .execute()
            .subscribeOn(Schedulers.io())
            .subscribe()
    }
}
