/*
 * Decides recursively whether a file or directory tree requires encrypted keys. A plain file
 * qualifies when it is missing locally. A directory uses the complete listing from getThumbnail,
 * or else a name-sorted download, and qualifies when canSkipDirectory holds or any child directory
 * qualifies. Storage calls block via blockingGet.
 */
package app.storage.predicates

import app.encrypt.filter.BackupFileFilter
import app.encrypt.filter.GuidKeyFileFilter
import app.factory4.FileInfoPredicate
import app.factory4.KeyedFactory
import app.filter4.AndPredicate
import app.filter4.Predicate
import app.model.FileInfo2
import app.model.GetDirConfig
import app.model.RemoteDir
import app.sort.SortType
import app.storage3.RemoteStorage
import app.result.Result

class EncryptedDirectoryPredicate(
    private val cachedRemoteFileManager: RemoteStorage,
    predicatesFactory: KeyedFactory,
    encryptedRootDirectoryKeyPredicate: GuidKeyFileFilter,
    encryptedSubDirectoryKeyPredicate: BackupFileFilter,
) : Predicate<FileInfo2> {
    private val fileExistsPredicate: FileInfoPredicate = predicatesFactory.create(null)

    /**
     * Children accepted by both key filters are left out of the check in canSkipDirectory.
     */
    private val encryptedDirectoryPredicate =
        AndPredicate(encryptedRootDirectoryKeyPredicate as Predicate<Any?>, encryptedSubDirectoryKeyPredicate as Predicate<Any?>)

    private fun canSkipDirectory(remoteDir: RemoteDir): Boolean {
        if (isMissingLocally(remoteDir.info)) return true
        val directoryLooksEncrypted =
            remoteDir.children.filterNot(encryptedDirectoryPredicate::test)
        // Example: if every child passes both key filters, nothing remains and the answer is
        // false; if one remaining child is missing locally, it is true.
        return when {
            directoryLooksEncrypted.isEmpty() -> false
            else -> directoryLooksEncrypted.any { fileInfo -> isMissingLocally(fileInfo as FileInfo2) }
        }
    }

    private fun listChildren(fileInfo: FileInfo2): RemoteDir {
        val config =
            GetDirConfig(fileInfo, sortType = SortType.NAME_ASC)
        return cachedRemoteFileManager.download(config).blockingGet() as RemoteDir
    }

    /**
     * Complete means the directory's childCount equals the number of listed children; an absent or
     * shorter result triggers listChildren instead.
     */
    private fun isListingComplete(result: Result<*>) =
        result.isPresent() && (result.getValue() as RemoteDir).let { it.info.childCount == it.children.size }

    private fun isMissingLocally(fileInfo: FileInfo2) =
        !fileExistsPredicate.matches(fileInfo)

    fun requiresEncryptedKeys(value: FileInfo2): Boolean {
        if (!value.isDirectory) return isMissingLocally(value)

        val result = cachedRemoteFileManager.getThumbnail(value.path).blockingGet() as Result<*>
        val remoteDir =
            (if (isListingComplete(result)) result.getValue() as RemoteDir else listChildren(value))
        // Each subdirectory level may add another blocking storage call.
        return canSkipDirectory(remoteDir) || (remoteDir.children as List<FileInfo2>).filter(FileInfo2::isDirectory)
            .any(::requiresEncryptedKeys)
    }

    override fun test(fileInfo: FileInfo2): Boolean {
        return requiresEncryptedKeys(fileInfo)
    }
}
