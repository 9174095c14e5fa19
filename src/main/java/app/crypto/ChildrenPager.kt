package app.crypto

import app.descriptor2.PathDescriptor
import app.directory2.RangeDirectoryPage
import app.files4.FileTypeFilter
import app.model.FileInfo2
import app.model.RemoteDir
import app.remote.api.ServiceLocator
import app.remote3.RemoteFileInfoMapper
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import contracts.PidMappedSource
import session.Result

/**
 * Walks the children of a folder page by page: each nextPage() loads the next [pageSize] entries
 * of the listing on the calling thread, and hasMore() turns false once a page comes back short.
 * A failed page request is thrown.
 */
class ChildrenPager(
    private val apiClientWrapper: ApiClientWrapper,
    private val serviceLocator: ServiceLocator,
    private val path: String,
    private val pageSize: Int,
) {
    private var offset = 0
    private var hasMore = true

    fun hasMore(): Boolean = hasMore

    fun nextPage(): List<FileInfo2> {
        val result = RangeDirectoryPage<RemoteDir>(
            PathDescriptor(path),
            PidMappedSource(path, serviceLocator),
            FileTypeFilter(offset, pageSize),
            apiClientWrapper,
            RemoteFileInfoMapper(),
        ).produce().blockingFirst() as Result
        result.error?.let { throw it }
        val children = (result.value as RemoteDir?)?.children?.filterIsInstance<FileInfo2>().orEmpty()
        offset += children.size
        hasMore = children.size == pageSize
        return children
    }
}
