/*
 * Asks the directory gateway for one window of the folder per nextPage() call and moves the window
 * on by what came back; callers check hasMore() before each call.
 */
package app.crypto

import app.directory2.DirectoryGatewayProviderImpl
import app.files4.FileTypeFilter
import app.model.FileInfo2
import app.model.GetDirConfig
import app.model.RemoteDir
import app.model.RemoteDirWithShares
import app.remote.api.ServiceLocator
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper

/**
 * Pages through a folder's children by offset and limit, blocking on each request. A page shorter
 * than the limit ends the paging; a failed request throws.
 */
class ChildrenPager(
    apiClientWrapper: ApiClientWrapper,
    serviceLocator: ServiceLocator,
    private val folderPath: String,
    private val limit: Int
) {
    private val directories = DirectoryGatewayProviderImpl(apiClientWrapper, serviceLocator)
    private var offset = 0
    private var more = true

    fun hasMore(): Boolean = more

    fun nextPage(): List<FileInfo2> {
        // blockingFirst waits on the calling thread for the first emission of the request's
        // stream.
        val result = directories.resolveFile(GetDirConfig(folderPath, range = FileTypeFilter(offset, limit)))
            .produce()
            .blockingFirst()
        // A folder with shares is unwrapped to its folder; any other value, a failed request
        // included, throws with the result's error as cause.
        val dir = when (val value = result.value) {
            is RemoteDirWithShares -> value.dir
            is RemoteDir -> value
            else -> throw RuntimeException("Can't get directory content", result.error)
        }
        val children = dir.children.filterIsInstance<FileInfo2>()
        offset += children.size
        // With limit 50, a full page of 50 moves offset to 50 and keeps paging; a page of 20 then
        // gives offset 70 and stops.
        more = children.size == limit
        return children
    }
}
