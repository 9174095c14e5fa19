/*
 * Checks asynchronously whether a directory's cached entry can be treated as valid for encryption.
 * It reads only the cache entry without children and shares, turns the optional result into a
 * Maybe and maps it to a verdict. A path with no cache entry yields false.
 */
package com.belnonex.evmelix.encryption.predicate

import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.dal.decor.IFileInfoDecorator
import com.belnonex.evmelix.core.interfaces.predicate.RxPredicate
import com.belnonex.evmelix.core.manager.interfaces.ICachedRemoteFileMgr

import io.reactivex.Maybe
import io.reactivex.Single

import javax.inject.Inject

class ValidEncryptedDirectoryPredicate @Inject constructor(private val fileInfoDecorator: IFileInfoDecorator, private val cachedRemoteFileMgr: ICachedRemoteFileMgr) : RxPredicate<String> {

    override fun satisfied(value: String): Single<Boolean> {
        return getFileFromCacheWithoutChildrenAndSharesMaybe(value).map { dirFromCache ->
            if (fileInfoDecorator.isEncryptedFolder(dirFromCache) || !dirFromCache.hasDecodedName()) {
                dirFromCache.directoryKey != null || dirFromCache.hasDecodedName()
            } else {
                true
            }
        }.toSingle(false)
    }

    private fun getFileFromCacheWithoutChildrenAndSharesMaybe(path: String): Maybe<RemoteFileInfo> =
        cachedRemoteFileMgr.getFileFromCacheWithoutChildrenAndShares(path).flatMapMaybe { dirFromCacheOptional ->
            when {
                dirFromCacheOptional.isPresent -> Maybe.just(dirFromCacheOptional.get())
                else -> Maybe.empty()
            }
        }
}
