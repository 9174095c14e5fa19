/*
 * Builds the gateways that list a remote directory from a GetDirConfig or a path. A config without
 * a range is wrapped in a pager. The pager's factory lambda calls back into the same method with
 * each page's range filled in, so the recursion ends in the ranged branch, which builds one
 * SortedDirectoryPage. The folder is identified either by a known dirId or by a path lookup
 * through the ServiceLocator, and resolveDescriptor picks between them.
 */
package app.directory2

import app.callbacks2.SingleProvider
import app.descriptor2.PathDescriptor
import app.descriptor2.PidDescriptor
import app.files4.FileKind
import app.files4.FileTypeFilter
import app.files4.SortingOrder
import app.model.FileInfo2
import app.model.GetDirConfig
import app.model.RemoteDir
import app.model.RemoteDirWithShares
import app.model.RemoteFileInfo
import app.remote.api.ServiceLocator
import app.remote3.FileInfoTransformer
import app.remote3.RemoteDirMapper
import app.remote3.RemoteFileInfoMapper
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import contracts.CompositeContract
import contracts.PidMappedSource
import io.reactivex.rxjava3.core.Maybe
import session.Result

/**
 * [FileResolver] that builds paged, sorted and range directory gateways.
 *
 * Without a range in the config the listing is paged by [DirectoryPager] or
 * [DualDirectoryPager]; with a range a single [SortedDirectoryPage] is used.
 */
class DirectoryGatewayProviderImpl(
    private val apiClientWrapper: ApiClientWrapper,
    private val pidRepository: ServiceLocator,
) : FileResolver {

    /**
     * Listing with shares. Without a range this returns a DualDirectoryPager, which calls back
     * here once per page with that page's FileTypeFilter. The ranged call builds a page mapped by
     * RemoteDirMapper, with useCache and useRetry both true.
     */
    override fun resolveFile(config: GetDirConfig): SingleProvider<Result> =
        if (config.range == null) {
            DualDirectoryPager(
                { resolveFile(config.copy(range = it)) },
            )
        } else {
            SortedDirectoryPage<RemoteDirWithShares>(
                PathDescriptor(config.dirPath),
                resolveDescriptor(config),
                true,
                true,
                config.range,
                config.toSortOrder(),
                config.memberType,
                apiClientWrapper,
                RemoteDirMapper(),
            )
        }

    override fun resolvePath(path: String): SingleProvider<Result> =
        createPagedGateway(GetDirConfig(dirPath = path))

    /**
     * Same recursion as resolveFile, but paged by DirectoryPager and mapped by
     * RemoteFileInfoMapper, with useRetry false and useCache true.
     */
    fun createPagedGateway(config: GetDirConfig): SingleProvider<Result> =
        if (config.range == null) {
            DirectoryPager(
                {
                    createPagedGateway(config.copy(range = it))
                },
            )
        } else {
            SortedDirectoryPage<RemoteDir>(
                PathDescriptor(config.dirPath),
                resolveDescriptor(config),
                true,
                false,
                config.range,
                config.toSortOrder(),
                config.memberType,
                apiClientWrapper,
                RemoteFileInfoMapper(),
            )
        }

    fun createGatewayForDirInfo(dirInfo: FileInfo2): SingleProvider<Result> =
        createPagedGateway(GetDirConfig(dirInfo))

    /**
     * A single unpaged request: the range is null, the order is Unsorted, the member type is
     * FileKind.NONE, and cache and retry are both off. The descriptor is always looked up from the
     * path.
     */
    fun createUnsortedGateway(path: String): SingleProvider<Result> =
        SortedDirectoryPage<RemoteFileInfo>(
            PathDescriptor(path),
            PidMappedSource(path, pidRepository),
            false,
            false,
            null,
            SortingOrder.Unsorted(),
            FileKind.NONE,
            apiClientWrapper,
            FileInfoTransformer(),
        )

    /**
     * Pages with DirectoryPager, but each page is a RangeDirectoryPage built by
     * createRangeGateway, so the pages carry no sort order or member type.
     */
    fun createLazyGateway(path: String): SingleProvider<Result> =
        DirectoryPager(
            { createRangeGateway(path, it) },
        )

    fun createRangeGateway(
        path: String,
        range: FileTypeFilter,
    ): SingleProvider<Result> = RangeDirectoryPage<RemoteDir>(
        PathDescriptor(path),
        PidMappedSource(path, pidRepository),
        range,
        apiClientWrapper,
        RemoteFileInfoMapper(),
    )

    /**
     * A known dirId is wrapped at once as a PidDescriptor in a Maybe, which skips the path lookup.
     * Otherwise the pid is resolved from dirPath through pidRepository.
     */
    private fun resolveDescriptor(config: GetDirConfig): CompositeContract =
        if (config.dirId != null) {
            CompositeContract { Maybe.just(PidDescriptor(config.dirId)) }
        } else {
            PidMappedSource(config.dirPath, pidRepository)
        }
}
