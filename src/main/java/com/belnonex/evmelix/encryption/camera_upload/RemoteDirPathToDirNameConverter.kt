package com.belnonex.evmelix.encryption.camera_upload

import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.core.utils.FileUtils

import io.reactivex.Single

import javax.inject.Inject

/**
 * Converts remote dir path to displayable name. Path can be to the usual or encrypted folder.
 */
class RemoteDirPathToDirNameConverter @Inject constructor(
        private val cachedRemoteFileMgr: ICachedRemoteFileMgr
) : Converter<String, Single<String>> {

    /**
     * The cache lookup blocks, so it is deferred until subscription.
     */
    override fun convert(value: String): Single<String> {
        return Single.fromCallable {
            val remoteFileInfo = cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(value)
            // Prefers the decoded name, then the stored name, and falls back to the last directory
            // segment of the path when the folder is not cached.
            remoteFileInfo?.run { decodedName ?: this.name } ?: FileUtils.extractDirectoryName(value)
        }
    }
}
