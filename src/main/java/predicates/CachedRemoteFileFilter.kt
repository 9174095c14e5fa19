/*
 * Accepts a string only when the remote storage resolves a path for it.
 */
package predicates

import app.storage3.RemoteStorage

class CachedRemoteFileFilter(private val cachedRemoteFileMgr: RemoteStorage) : ContentLoaderContract<String> {

    override fun test(value: String): Boolean =
        isCachedRemoteFile(value)

    fun isCachedRemoteFile(value: String): Boolean =
        cachedRemoteFileMgr.pathOf(value) != null

}
