package app.job.factory

import app.encrypt.filter.HiddenCacheNameFilter
import app.filter7.ConfigProvider
import app.lifecycle2.Transformer
import app.util3.PathUtils
import io.reactivex.rxjava3.core.Single
import settings.keys.PathProvider

/**
 * A Transformer that encrypts the path of a file or directory.
 * It recursively traverses the directory structure and encrypts directory names asynchronously.
 * It splits the directory path into individual components and encrypt each component recursively.
 */
class EncryptedPathResolver(
    private val rootEncryptedDirectoryPathPredicate: HiddenCacheNameFilter,
    private val encryptedFilePathPredicate: ConfigProvider,
    private val nameEncryptor: EncryptedDirNameProvider
) : Transformer<String, Single<String>> {

    /**
     * Resolve the child levels of the directory hierarchy and encrypt them accordingly.
     *
     * @param directoryComponents The directory components to resolve.
     * @return A [Single] emitting the encrypted directory path.
     */
    private fun resolveChildLevels(directoryComponents: List<String>): Single<String> {
        // The last level matching the predicate is the deepest already-encrypted parent; each
        // recursion moves this index one level down.
        val indexOfRoot = directoryComponents.indexOfLast { encryptedFilePathPredicate.test(it) }
        val encryptedDirectoryChildIndex = indexOfRoot + 1
        // Nothing left below the deepest encrypted level, so the full path (the last component) is
        // the result and recursion stops.
        if (encryptedDirectoryChildIndex >= directoryComponents.size) {
            return Single.just(directoryComponents.last())
        }
        val encryptedParentDirPath = directoryComponents[indexOfRoot]
        val nextEncryptedDir = directoryComponents[encryptedDirectoryChildIndex]
        // Only the bare name of the next level is encrypted, paired with its encrypted parent
        // path.
        val decryptedDirName = PathUtils.getCurrentDirName(nextEncryptedDir)
        return nameEncryptor.getEncryptedDirName(encryptedParentDirPath, decryptedDirName)
            .map { encryptedChildDirectoryName ->
                //rebuild path again with encrypted names
                directoryComponents.map { PathUtils.getCurrentDirName(it) }
                    .toMutableList().apply {
                        // The rebuilt path keeps every other level's current name and swaps in the
                        // encrypted one, then is split again so the next call sees the new parent
                        // path.
                        this[encryptedDirectoryChildIndex] = encryptedChildDirectoryName
                    }.joinToString(PathProvider.SEPARATOR)
            }
            .map { PathSplitter.splitPathComponents(it) }
            .flatMap { resolveChildLevels(it) }
    }

    /**
     * Resolves the directory path and encrypts its directory names recursively.
     *
     * @param from The directory path to resolve and encrypt.
     * @return A [Single] emitting the encrypted directory path.
     */
    override fun transform(from: String): Single<String> {
        // Components are cumulative paths, outermost first, so index positions match directory
        // depth.
        val directoryComponents = PathSplitter.splitPathComponents(from)
            //locate root directory for encrypted files
        val indexOfRoot = directoryComponents.indexOfFirst { rootEncryptedDirectoryPathPredicate.test(it) }
        val isPathAboveAlbum = indexOfRoot >= 0
        // There must be at least one level below the matched root for any name to need encrypting.
        val isPathAboveAlbumChild = indexOfRoot + 1 < directoryComponents.size
        // Paths without a matching root, or ending at the root itself, are returned unchanged.
        return if (isPathAboveAlbum && isPathAboveAlbumChild) {
            resolveChildLevels(directoryComponents)
        } else
            Single.just(from)
    }
}
