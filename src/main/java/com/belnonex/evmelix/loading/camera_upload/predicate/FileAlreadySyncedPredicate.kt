/*
 * Decides whether a local document file has already been uploaded by querying a cache of remote
 * files. A file counts as synced only when the cache holds an entry at its upload path and also
 * holds a file whose hash matches either of two hashes. The first is the file's own hash. The
 * second is built from its modified-suffix name, its length and its last-modified time. Every
 * query blocks the calling thread until the reactive result arrives.
 */
package com.belnonex.evmelix.loading.camera_upload.predicate

import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.core.utils.FileUtils
import com.belnonex.evmelix.core.utils.hash.Sha1Hash
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract
import com.belnonex.evmelix.loading.camera_upload.structure.UploadPathsProvider
import com.belnonex.evmelix.utils.RxUtil

class FileAlreadySyncedPredicate(private val cachedRemoteFileMgr: ICachedRemoteFileMgr,
                                 private val pathsProvider: UploadPathsProvider
) : Predicate<DocumentFileContract> {

    override fun satisfied(documentFile: DocumentFileContract): Boolean {
        return isFileAlreadySynced(documentFile)
    }

    private fun isFileAlreadySynced(localFile: DocumentFileContract): Boolean {
        val originalFileHash = localFile.mHash()
        // Both hashes are computed before the path check, even when that check turns out false.
        val modifiedFileHash = createModifiedFileHash(localFile)
        return isFileCached(getFileUploadFilePath(localFile)) &&
            hashesAreEqual(originalFileHash, modifiedFileHash)
    }

    private fun getFileUploadFilePath(localFile: DocumentFileContract): String {
        return pathsProvider.getFinalUploadDirPath(localFile) + "/" + localFile.name
    }

    private fun isFileCached(path: String): Boolean {
        // A null result from the blocking query is treated as not cached.
        return RxUtil.blockingGet(cachedRemoteFileMgr.containsFileByPath(path)) ?: false
    }

    private fun hashesAreEqual(originalFileHash: String, modifiedFileHash: String): Boolean {
        // The Elvis operator binds tighter than ||, so a null on either side counts as false on
        // its own. The second query runs only when the first gives false or null.
        return RxUtil.blockingGet(cachedRemoteFileMgr.containsFileWithHash(originalFileHash)) ?: false ||
            RxUtil.blockingGet(cachedRemoteFileMgr.containsFileWithHash(modifiedFileHash)) ?: false
    }

    private fun createModifiedFileHash(localFile: DocumentFileContract): String {
        return Sha1Hash.mHash(FileUtils.makeFileNameWithModifySuffix(localFile.name), localFile.length(), localFile.lastModified())
    }
}
