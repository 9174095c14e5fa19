/*
 * Builds the list of directory-to-key-file mappings for one remote folder. It loads the key file
 * name once, then splits the folder's children into key files and other entries. Key files are
 * mapped to the folder itself. Other entries that pass the hidden-cache filter are searched for
 * their own key file on the IO scheduler. Both streams are joined and collected into one list.
 */
package app.directory.keys

import io.reactivex.rxjava3.schedulers.Schedulers
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.encrypt.filter.BackupFileFilter
import app.encrypt.filter.EncryptedHiddenCacheFilter
import app.functional.Producer
import app.model.FileInfo2
import app.model.RemoteDir
import encryption.ModelCreator
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class BackupExecutor(
    private val folder: RemoteDir,
    private val apiClientWrapper: ApiClientWrapper,
    private val encryptedSubDirectoryKeyPredicate: BackupFileFilter,
    private val rootEncryptedDirectoryPredicate: EncryptedHiddenCacheFilter,
    private val rootEncryptedDirectoryAndKeyPairLoaderFactory: RemoteItemResolver,
    private val getTlDirKeyNameFactory: ModelCreator,
) : Producer {
    /**
     * Collects the key files of the folder's encrypted directories: the matching key files
     * directly in the folder first, then those found inside its root encrypted directories.
     */
    override fun invoke(): Single<List<DirectoryKeyFileMapping>> = listEncryptedDirectories()

    fun listEncryptedDirectories(): Single<List<DirectoryKeyFileMapping>> {
        // Everything below waits for the key name. If loading it fails, the whole list fails and
        // no child is looked at.
        return getTlDirKeyNameFactory.create(apiClientWrapper).loadTlDirKeyName().flatMapObservable { keyName ->
            val (encryptedKeyFiles, encryptedDirs) = (folder.children as List<FileInfo2>).partition { item ->
                item.name == keyName || encryptedSubDirectoryKeyPredicate.matches(item)
            }

            // A child counts as a key file when its name equals the loaded key name or when it
            // passes the backup filter. Every other child goes on to the root-directory check.
            val keyFileMappings = Observable.fromIterable(encryptedKeyFiles)
                .map { item -> DirectoryKeyFileMapping(folder.info, item) }
            // Each lookup subscribes on the IO scheduler, so the lookups run at the same time.
            // Their mappings arrive in completion order, and a directory without a key file adds
            // nothing.
            val rootDirMappings = Observable.fromIterable(encryptedDirs.filter { file -> rootEncryptedDirectoryPredicate.matches(file) })
                .flatMapMaybe { foundDir -> loadKeyPairs(foundDir, keyName) }

            // The folder's own key files always come first, because concat only subscribes to the
            // directory lookups after they complete.
            keyFileMappings.concatWith(rootDirMappings)
        }.toList()
    }

    /**
     * Asks a loader, resolved for this key name, for the directory's key file pair, and maps it to
     * the directory's info.
     */
    private fun loadKeyPairs(dir: FileInfo2, keyName: String): Maybe<DirectoryKeyFileMapping> {
        return rootEncryptedDirectoryAndKeyPairLoaderFactory.resolve(keyName).listDirectoryFiles(
            dir
        ).map { pair -> DirectoryKeyFileMapping(pair.directory.info, pair.directoryKeyFile) }.subscribeOn(Schedulers.io())
    }
}
