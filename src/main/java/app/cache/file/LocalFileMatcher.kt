package app.cache.file

import app.cache.keys.CacheKeys
import app.documentfile.DocumentFileContract
import app.filter4.Predicate
import app.storage3.RemoteStorage
import app.upload3.UploadPathResolver
import app.util3.PathUtils

/**
 * Predicate that matches a local document when the remote cache already holds an up-to-date copy
 * of it.
 */
class LocalFileMatcher(private val cachedRemoteFileMgr: RemoteStorage, private val pathsProvider: UploadPathResolver) : Predicate<Any?> {

    // Up to date when the cached file under the raw name carries the file's own hash,
    // or the cached file under the modified name carries the computed hash.
    fun isUpToDate(localFile: DocumentFileContract) =
        localFileByRawName(localFile)?.mHash == localFile.hash || localFileByModifiedName(localFile)?.mHash == computeHash(localFile)

    /**
     * The hash is built from the suffixed name, not the raw document id, so it matches only
     * entries stored under the modified name.
     */
    private fun computeHash(localFile: DocumentFileContract): String = CacheKeys.mHash(localFile.isDirectory, modifiedFileName(localFile), localFile.lastModified, localFile.size)

    private fun modifiedFileName(localFile: DocumentFileContract): String = PathUtils.makeFileNameWithModifySuffix(localFile.documentId)

    private fun localFileByRawName(localFile: DocumentFileContract) = buildLocalFile(localFile, localFile.documentId)

    private fun localFileByModifiedName(localFile: DocumentFileContract) = buildLocalFile(localFile, modifiedFileName(localFile))

    /**
     * Cache entries are looked up under the remote path for the file plus the given name; a
     * missing entry makes the hash comparison fail.
     */
    private fun buildLocalFile(localFile: DocumentFileContract, localFileName: String) = cachedRemoteFileMgr.pathOf("${pathsProvider.getRemotePath(localFile)}/$localFileName")

    /**
     * Only DocumentFileContract inputs are accepted; anything else, including null, throws.
     */
    override fun test(source: Any?) = isUpToDate((source as DocumentFileContract))
}
