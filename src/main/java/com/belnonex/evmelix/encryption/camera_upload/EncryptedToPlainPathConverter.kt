/*
 * Turns a remote path into a readable one inside a deferred Single. Paths that the encrypted-path
 * predicate accepts are looked up in the remote file cache and decoded, and all other paths pass
 * through unchanged. The blocking cache lookup runs only on subscription, on the subscriber's
 * scheduler, and exceptions reach the subscriber as onError.
 */
package com.belnonex.evmelix.encryption.camera_upload

import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr
import com.belnonex.evmelix.encryption.predicate.EncryptedRemoteFilePathPredicate

import io.reactivex.Single

import javax.inject.Inject

class EncryptedToPlainPathConverter @Inject constructor(
        private val encryptedRemoteFilePathPredicate: EncryptedRemoteFilePathPredicate,
        private val fileInfoDecorator: IFileInfoDecorator,
        private val cachedRemoteFileMgr: ICachedRemoteFileMgr
) : Converter<String, Single<String>> {

    override fun convert(value: String): Single<String> {
        return Single.fromCallable {
            if (encryptedRemoteFilePathPredicate.satisfied(value)) {
                val remoteFileInfo = cachedRemoteFileMgr.blockingGetFileFromCacheWithoutChildrenAndShares(value)
                // A cache miss or a missing decoded path both become an empty string, not an
                // error, so callers must handle "".
                remoteFileInfo?.run { fileInfoDecorator.getDecodedPath(remoteFileInfo, cachedRemoteFileMgr).orNull() }
                        .orEmpty()
            } else {
                value
            }
        }
    }
}
