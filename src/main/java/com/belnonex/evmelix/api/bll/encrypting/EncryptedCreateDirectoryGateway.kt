/*
 * Creates a remote directory in one of three ways: as a plain directory, as an encrypted child of
 * an encrypted folder, or as an encrypted top-level folder keyed from the user's "root" key pair.
 * execute resolves the parent, either the one supplied or one looked up through the cached remote
 * file manager, and createDir picks the branch. Each encrypted branch generates a fresh key and
 * creates the directory through the plain create gateway under an encoded or random name. It then
 * uploads key material into the new directory. Callers receive the directory creation result, and
 * the uploads only gate when it is emitted.
 */
package com.belnonex.evmelix.api.bll.encrypting

import com.belnonex.evrimex.EvriMexNative
import com.belnonex.evmelix.api.bll.directory.create.CreateDirectoryGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.core.api.bll.directory.create.CreateDirectoryGatewayFactoryImpl
import com.belnonex.evmelix.core.api.bll.file.put.PutFileGatewayFactoryImpl
import com.belnonex.evmelix.core.api.bll.user.UserMeGatewayFactoryImpl
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.core.optional.Optional
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.core.utils.FileUtils
import com.belnonex.evmelix.manager.EncryptionManager
import com.belnonex.evmelix.utils.EncryptionUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File

/**
 * The assisted parameters are supplied for each directory to create, and the rest are injected, so
 * one instance handles exactly one path.
 */
class EncryptedCreateDirectoryGateway @AssistedInject constructor(
    @Assisted private val path: String,
    @Assisted private val optionalParentDir: Optional<FileInfo>,
    @Assisted private val createEncryptedRootFolder: Boolean,
    @Assisted private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: PidRepository,
    private val fileInfoDecorator: IFileInfoDecorator,
    private val encryptionManager: EncryptionManager,
    private val cachedRemoteFileMgr: ICachedRemoteFileMgr,
    private val encryptionUtils: EncryptionUtils
) : CreateDirectoryGateway<RemoteFileInfo> {

    /**
     * A supplied parent is used as is; otherwise the parent path is cut from path and fetched, so
     * the plain branch in createDir may also run after a cache lookup.
     */
    override fun execute(): Observable<DomainGatewayResult<RemoteFileInfo>> = if (optionalParentDir.isPresent) {
        createDir(optionalParentDir.get())
    } else {
        val parentDirPath = FileUtils.getParentDirPath(path)

        getDirFileInfoWithDirKey(parentDirPath)
            .flatMap { parentDir -> createDir(parentDir) }
    }

    /**
     * Builds a new plain gateway on each call; both encrypted branches reuse it because the server
     * only receives names, which are already encoded by the time they reach it.
     */
    private fun executePlainGateway(parentDir: FileInfo, dirName: String) =
        CreateDirectoryGatewayFactoryImpl(apiClientWrapper, pidRepository).create(parentDir, dirName).execute()

    private fun createDir(parentDir: FileInfo): Observable<DomainGatewayResult<RemoteFileInfo>> =
        when {
            // This check comes first, so a directory inside an encrypted folder is encrypted even
            // when createEncryptedRootFolder is false. A parent that already carries its
            // directoryKey is used directly; otherwise it is fetched again by its path.
            fileInfoDecorator.isEncryptedFolder(parentDir) -> {
                (parentDir as? RemoteFileInfo)?.takeIf { it.directoryKey != null }?.let { remoteParentDir ->
                    createEncryptedChildDir(remoteParentDir)
                } ?: getDirFileInfoWithDirKey(parentDir.path)
                    .flatMap<DomainGatewayResult<RemoteFileInfo>> { encryptedParentDir ->
                        createEncryptedChildDir(encryptedParentDir)
                    }
            }

            // Reached only when the parent is not encrypted, the flag is set and a key pair under
            // "root" exists; if either is missing, the directory is created plain.
            createEncryptedRootFolder && encryptionManager.hasUserKey("root") -> {
                (parentDir as? RemoteFileInfo)?.takeIf { it.directoryKey != null }?.let { accountDetailsRemoteFileInfo ->
                    createEncryptedRootDir(accountDetailsRemoteFileInfo)
                } ?: getDirFileInfoWithDirKey(parentDir.path)
                    .flatMap<DomainGatewayResult<RemoteFileInfo>> { accountDetailsRemoteFileInfo ->
                        createEncryptedRootDir(accountDetailsRemoteFileInfo)
                    }
            }

            else -> {
                executePlainGateway(parentDir, FileUtils.extractDirectoryName(path))
            }
        }

    /**
     * The new directory's key is encrypted into a key file under the parent's key, and its name is
     * encrypted under that same parent key, so the directory name the server stores is derived
     * from the parent key.
     */
    private fun createEncryptedChildDir(parentDir: RemoteFileInfo): Observable<DomainGatewayResult<RemoteFileInfo>> {
        val key = EvriMexNative.generateKey()
        val parentKey = getParentDirKey(parentDir)
        val name = FileUtils.extractDirectoryName(path)
        val dataKeyChangeFile = EvriMexNative.encKeyToFile(parentKey, key, name)
        val dirNames = EvriMexNative.encDirName(parentKey, name)
        val encodedDirName = EvriMexNative.cString2String(dirNames.directory_name)
        val encodedDirObservable = createChildDir(parentDir, encodedDirName, key, dataKeyChangeFile, name)
        val uploadKeyFileObservable = uploadChildDirKeyFile(
            parentDir,
            encodedDirName,
            dirNames,
            dataKeyChangeFile
        ).andThen(Observable.just(true))

        // The key file upload targets a path under the new directory, so it starts only after the
        // directory creation has emitted. An error from either step fails the whole result.
        return encodedDirObservable.flatMap { dirResult ->
            uploadKeyFileObservable.map { dirResult }
        }
    }

    private fun createEncryptedRootDir(parentDir: RemoteFileInfo): Observable<DomainGatewayResult<RemoteFileInfo>> {
        // This is the same "root" key that createDir checked with hasUserKey, so the pair is
        // expected to exist here.
        val tlKeyPair = encryptionManager.getKeyPair("root")
        val key = EvriMexNative.generateKey()
        val name = FileUtils.extractDirectoryName(path)
        // For top-level folders, the server-side name is this random string, while the real name
        // goes only into the key file built on the next line.
        val randDirName = EvriMexNative.getRandDirName()
        val dataKeyChangeFile = EvriMexNative.encTlKeyToFile(tlKeyPair, key, name, randDirName)
        val plainRootDirObservable = executePlainGateway(parentDir, randDirName)
        val uploadKeyFileObservable = uploadRootDirKeyFile(parentDir, randDirName, dataKeyChangeFile)
            .andThen(Observable.just(true))

        // Same ordering as for child directories: the plain directory named with the random name is
        // created first, then the key file is uploaded, and only the directory result is emitted.
        return plainRootDirObservable.flatMap { dirResult ->
            uploadKeyFileObservable.map { dirResult }
        }
    }

    /**
     * A cached directory is returned only if its children include a key file; otherwise, including
     * on a cache miss, updateDirInfo is asked for fresh information about the path.
     */
    private fun getDirFileInfoWithDirKey(dirPath: String): Observable<RemoteFileInfo> {
        return cachedRemoteFileMgr.getDirFromCache(dirPath)
            .flatMapObservable { dir ->
                if (dir.isPresent) {
                    if (containsKeyFile(dir.get())) {
                        Observable.just(dir.get())
                    } else {
                        cachedRemoteFileMgr.updateDirInfo(dirPath)
                    }
                } else {
                    cachedRemoteFileMgr.updateDirInfo(dirPath)
                }
            }
    }

    private fun containsKeyFile(remoteFileInfo: RemoteFileInfo): Boolean {
        // A directory with no loaded children counts as having no key file, which forces the
        // refresh in getDirFileInfoWithDirKey.
        return remoteFileInfo.childs?.any { file -> file.name.contains(".-.0.k") } ?: false
    }

    private fun getParentDirKey(parentDir: RemoteFileInfo): EvriMexNative.evrimex_key {
        // A key already attached to the directory avoids the recursive lookup; directories created
        // by createChildDir get their key attached, so their own children take this fast path.
        return if (parentDir.directoryKey != null) parentDir.directoryKey as EvriMexNative.evrimex_key
        else encryptionUtils.recursiveGetDirectoryKey(parentDir)
    }

    private fun createChildDir(
        parentDir: RemoteFileInfo,
        encodedDirName: String,
        key: EvriMexNative.evrimex_key,
        dataKeyChangeFile: EvriMexNative.evrimex_key_file,
        decodedDirName: String
    ): Observable<DomainGatewayResult<RemoteFileInfo>> {
        // The encoded name goes to the plain gateway, and the decoded name, key and key file are
        // attached to the returned directory before it is handed to the cache manager.
        return executePlainGateway(parentDir, encodedDirName)
            .doOnNext { result ->
                val resultDir = result.result
                resultDir.directoryKey = key
                resultDir.exportedDirectoryKey = dataKeyChangeFile
                resultDir.decodedName = decodedDirName
                cachedRemoteFileMgr.buildMissingTreeAndInsertDir(resultDir)
            }
    }

    private fun uploadChildDirKeyFile(
        parentDir: RemoteFileInfo,
        encodedDirName: String,
        dirNames: EvriMexNative.evrimex_dir_name,
        dataKeyChangeFile: EvriMexNative.evrimex_key_file
    ): Completable {
        val keyFileName = EvriMexNative.cString2String(dirNames.key_file_name)
        val keyFileData = dataKeyChangeFile.data
        var uploadKeyFileCompletable: Completable =
            uploadFile(parentDir, encodedDirName, keyFileName, keyFileData)
        // An overflow file is added only when the native name result asks for one, and it is
        // uploaded after the key file because of andThen, so a key file failure skips it.
        if (dirNames.needOverflowFile()) {
            val overflowFileName = EvriMexNative.cString2String(dirNames.overflow_file_name)
            val overflowFileData = dirNames.overflow_data
            val uploadOverflowFileCompletable =
                uploadFile(parentDir, encodedDirName, overflowFileName, overflowFileData)
            uploadKeyFileCompletable = uploadKeyFileCompletable.andThen(uploadOverflowFileCompletable)
        }

        return uploadKeyFileCompletable
    }

    private fun uploadRootDirKeyFile(
        parentDir: RemoteFileInfo,
        encodedDirName: String,
        dataKeyChangeFile: EvriMexNative.evrimex_key_file
    ): Completable {
        // The key file name depends on the account from a user-info request, so every top-level
        // folder creation makes that extra request before uploading.
        return getRootDirKeyFileName()
            .flatMapCompletable { keyFileName ->
                val keyFileData = dataKeyChangeFile.data

                uploadFile(parentDir, encodedDirName, keyFileName, keyFileData)
            }
    }

    private fun getRootDirKeyFileName(): Observable<String> {
        return UserMeGatewayFactoryImpl(apiClientWrapper)
            .create()
            .execute()
            .map { userInfo ->
                EvriMexNative.getTlDirKeyName(userInfo.result.account)
            }
    }

    private fun uploadFile(
        parentDir: RemoteFileInfo,
        encodedDirName: String,
        keyFileName: String,
        keyFileData: ByteArray
    ): Completable {
        // The upload target is the new directory itself; for example, parent path "/docs" and
        // encoded name "abc" give "/docs/abc".
        val keyFilePath = File(parentDir.path, encodedDirName).path

        // ignoreElements drops the put result, so only completion or an error reaches the caller
        // and decides whether the directory result is emitted.
        return PutFileGatewayFactoryImpl(apiClientWrapper, pidRepository)
            .create(keyFilePath, keyFileName, keyFileData)
            .execute()
            .ignoreElements()
    }
}
