/*
 * Creates the directory at `path` on the server and returns the creation result as an Rx stream.
 * resolveDirInfo picks one of three ways: if knownDirCache accepts the parent path, the folder
 * gets a new key wrapped by the parent's key and an encrypted name. If that fails but rootEnabled
 * and the "root" encryption are on, it gets a random name and a key file built from the "root" key
 * pair. Otherwise a plain directory is made with no key files. Parent info comes from
 * optionalParentDir when present, or else from cachedRemoteFileMgr. In both encrypted ways, key
 * files are written before the creation Result is re-emitted.
 */
package app.evrimex.move

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.common.Closeable
import app.result.Result as OptionalValue
import app.crypto.EncryptionManager
import app.directory.DirectoryFactoryImpl
import app.encrypt.filter.HiddenDataPathFilter
import app.enums.ConflictPolicy
import app.filetransfer.DefaultRequestFactory
import session.Result
import app.remote.api.ServiceLocator
import app.storage3.RemoteStorage
import app.util3.PathUtils
import com.belnonex.evrimex.EvriMexNative
import com.belnonex.evrimex.EvriMexNative.evrimex_dir_name
import com.belnonex.evrimex.EvriMexNative.evrimex_key
import com.belnonex.evrimex.EvriMexNative.evrimex_key_file
import app.model.RemoteDir
import app.model.FileInfo2
import sollara.ParentDirProvider
import encryption.ModelCreator
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class EncryptedDirRepository(
    private val path: String,
    private val optionalParentDir: OptionalValue<FileInfo2>,
    private val rootEnabled: Boolean,
    private val dirKeyStore: ConflictPolicy?,
    private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: ServiceLocator,
    private val encryptionManager: EncryptionManager,
    private val cachedRemoteFileMgr: RemoteStorage,
    private val encryptionUtils: Closeable,
    private val getTlDirKeyNameFactory: ModelCreator
) : ParentDirProvider {

    /**
     * Its test on the parent path is checked first and chooses the encrypted-parent way over every
     * other.
     */
    private val knownDirCache = HiddenDataPathFilter()

    /**
     * Every server directory creation in this class, plain or encrypted, goes through this one
     * creator.
     */
    private val pidDirCreator = DirectoryFactoryImpl(apiClientWrapper, pidRepository)

    override fun getParentDirInfo(): Observable<Result> {
        // The directory being created is `path` itself; only its parent path decides which way to
        // create it.
        val parentPath = PathUtils.getParentDirPath(path)
        val observable = resolveDirInfo(parentPath)
        return observable
    }

    // True if any child's name ends with the ".-.0.k" suffix.
    private fun containsKeyFile(parentDir: RemoteDir): Boolean {
        // The cast applies to every child; an empty child list gives false.
        val any = parentDir.children.any { (it as FileInfo2).name.endsWith(".-.0.k") }
        return any
    }

    private fun createDirOnServer(
        parent: FileInfo2,
        dirName: String,
        key: evrimex_key,
        keyFile: evrimex_key_file,
        fileName: String
    ): Observable<Result> {
        // Each response passes through unchanged; the side effect only hands the cache a copy that
        // carries the plain name, key file and new key.
        return pidDirCreator.createForRelativePath(parent, dirName, dirKeyStore)
            .produce()
            .doOnNext { response ->
                val updated = (response.value as FileInfo2).copy(
                    decodedName = fileName,
                    exportedDirectoryKey = keyFile,
                    directoryKey = key
                )
                cachedRemoteFileMgr.markDeleted(updated)
            }
    }

    private fun resolveDirInfo(parentPath: String): Observable<Result> {
        val result: Observable<Result>
        // The branch order matters: a parent path accepted by knownDirCache never reaches the root
        // check, even with rootEnabled.
        if (knownDirCache.test(parentPath)) {
            // Directory inside an encrypted parent, keyed by the parent's key.
            if (optionalParentDir.isPresent && optionalParentDir.get().directoryKey != null) {
                // Because this call is direct, key generation and name encryption run as soon as
                // this stream is built, not when it is subscribed.
                val encryptedDir = createEncryptedDir(
                    optionalParentDir.get(),
                    optionalParentDir.get().directoryKey as evrimex_key
                )
                result = encryptedDir
            } else {
                // With no parent supplied, or one without a directoryKey, the parent listing is
                // fetched and the key comes from encryptionUtils.folderKey.
                val observable = fetchDirectoryInfo(parentPath)
                    .flatMap { parentDir ->
                        val key = encryptionUtils.folderKey(parentDir)
                        createEncryptedDir(parentDir.info, key)
                    }
                result = observable
            }
        } else if (rootEnabled && encryptionManager.isEnabled("root")) {
            // Top-level encrypted directory, keyed by the "root" key pair.
            if (optionalParentDir.isPresent) {
                // The top-level way needs only the parent's info, not any parent key.
                val topLevelDir = createTopLevelDir(optionalParentDir.get())
                val observable = topLevelDir
                result = observable
            } else {
                // The fetched parent info goes into createTopLevelDir only once it is emitted.
                val observable = fetchRemoteDirInfo(parentPath).flatMap { createTopLevelDir(it) }
                result = observable

            }
        } else {
            // No key generation and no key files in this branch.
            if (optionalParentDir.isPresent) {
                val fileName = PathUtils.getFileName(this.path)
                // Only the last path component is created under the known parent.
                val observable = pidDirCreator.createForRelativePath(
                    optionalParentDir.get(),
                    fileName,
                    dirKeyStore
                ).produce()
                result = observable
            } else {
                // With no parent info the full path is passed, so the creator resolves it from the
                // root.
                val observable = pidDirCreator.createForPath(path, dirKeyStore).produce()
                result = observable

            }
        }
        return result
    }

    private fun createEncryptedDir(parent: FileInfo2, key: evrimex_key): Observable<Result> {
        // The new key belongs to the new folder; the parent key is used only to wrap it into
        // keyFile and to encrypt the folder name.
        val newKey = EvriMexNative.generateKey()
        val fileName = PathUtils.getFileName(path)
        val keyFile = EvriMexNative.encKeyToFile(key, newKey, fileName)
        val encDirName = EvriMexNative.encDirName(key, fileName)
        // The server sees only this encrypted name, while fileName stays the plain name stored in
        // the cached copy.
        val dirName = EvriMexNative.cString2String(encDirName.directory_name)
        val flatMapped = createDirOnServer(parent, dirName, newKey, keyFile, fileName).flatMap { createResult ->
                val created = createResult.value as FileInfo2?
                val writer =
                    if (created != null) writeDirNameFiles(
                        created,
                        encDirName,
                        keyFile
                    ) else Completable.complete()
                // The result is re-emitted only after the writes complete; if a write fails the
                // stream errors and no result follows.
                val andThen = writer.andThen(Observable.just(createResult))
                andThen
            }
        return flatMapped
    }

    /**
     * Unlike createEncryptedDir, this does not go through createDirOnServer, so no updated copy is
     * passed to cachedRemoteFileMgr here.
     */
    private fun createTopLevelDir(parent: FileInfo2): Observable<Result> {
        val keyPair = encryptionManager.getKeyPair("root")
        val key = EvriMexNative.generateKey()
        val fileName = PathUtils.getFileName(path)
        val randDirName = EvriMexNative.getRandDirName()
        val keyFile = EvriMexNative.encTlKeyToFile(keyPair, key, fileName, randDirName)
        // The server folder name is randomDirName, so the plain fileName is only passed into the
        // native key-file call.
        val flatMapped = pidDirCreator.createForRelativePath(parent, randDirName, dirKeyStore).produce().flatMap { createResult ->
                val created = createResult.value as FileInfo2?
                val writer =
                    if (created != null) writeTlKeyFile(
                        created,
                        keyFile
                    ) else Completable.complete()
                val andThen = writer.andThen(Observable.just(createResult))
                andThen
            }
        return flatMapped
    }

    private fun fetchRemoteDirInfo(dirPath: String): Observable<FileInfo2> {
        // The cached preview wins when present; only a miss triggers refreshItem, whose RemoteDir
        // is reduced to its info.
        val flatMapObservable = (cachedRemoteFileMgr.getPreview(dirPath) as Single<OptionalValue<FileInfo2>>).flatMapObservable { dirInfo ->
                if (dirInfo.isPresent) {
                    Observable.just(dirInfo.get())
                } else {
                    (cachedRemoteFileMgr.refreshItem(dirPath) as Single<RemoteDir>)
                        .map { it.info }
                        .toObservable()
                }
            }
        return flatMapObservable
    }

    private fun fetchDirectoryInfo(dirPath: String): Observable<RemoteDir> {
        val single = (cachedRemoteFileMgr.getThumbnail(dirPath) as Single<OptionalValue<RemoteDir>>).flatMapObservable { directory ->
                val single = if (directory.isPresent && containsKeyFile(directory.get())) {
                    Observable.just(directory.get())
                } else {
                    val single = (cachedRemoteFileMgr.refreshItem(dirPath) as Single<RemoteDir>).toObservable()
                    single
                }
                single
            }
        return single
    }

    private fun writeDirNameFiles(
        parent: FileInfo2,
        dirName: evrimex_dir_name,
        keyFile: evrimex_key_file
    ): Completable {
        val keyFileName = EvriMexNative.cString2String(dirName.key_file_name)
        val data = keyFile.data
        // Writes run in sequence: the overflow file starts only after the key file succeeds, and
        // it is written only when needOverflowFile says so.
        var completable = writeKeyFile(parent, keyFileName, data)
        if (dirName.needOverflowFile()) {
            val overflowName = EvriMexNative.cString2String(dirName.overflow_file_name)
            val overflowData = dirName.overflow_data
            completable = completable.andThen(writeKeyFile(parent, overflowName, overflowData))
        }
        return completable
    }

    private fun writeKeyFile(
        parent: FileInfo2,
        name: String,
        data: ByteArray
    ): Completable {
        // A new request factory is built for each write; the emitted responses are dropped and
        // only completion or error is kept.
        val defaultRequestFactory = DefaultRequestFactory(apiClientWrapper, pidRepository)
        val completable = defaultRequestFactory.createRequest(parent, name, data)
            .produce()
            .ignoreElements()
        return completable
    }

    private fun writeTlKeyFile(
        parent: FileInfo2,
        keyFile: evrimex_key_file
    ): Completable {
        // The key file name is loaded from the server through a new factory object; the write
        // starts only after that name arrives.
        val flatMapCompletable = getTlDirKeyNameFactory.create(apiClientWrapper).loadTlDirKeyName()
            .flatMapCompletable { dirKeyFileName ->
                writeKeyFile(parent, dirKeyFileName, keyFile.data)
            }
        return flatMapCompletable
    }
}
