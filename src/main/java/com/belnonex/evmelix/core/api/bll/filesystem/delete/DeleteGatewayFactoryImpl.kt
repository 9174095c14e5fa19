/*
 * Builds delete gateways that address files by path by default and, as the alternate route, by
 * pids derived from the same list. Each call creates a fresh transformer and use case bound to the
 * given files. Only the API client is shared across calls.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.delete

import com.belnonex.evmelix.api.bll.filesystem.delete.DeleteGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathListDescriptor
import com.belnonex.evmelix.core.api.dal.DeleteFs
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.use_case.remote_file_list_descriptor.GetPidListDescriptorFromFileInfoListUseCase

internal class DeleteGatewayFactoryImpl(private val apiClientWrapper: ApiClientWrapper) :
    DeleteGatewayFactory {

    /**
     * Defers to the interface default, which wraps the file in a one-element list.
     */
    override fun create(source: FileInfo): DeleteGateway<DeleteFs> = super.create(source)

    override fun create(source: List<FileInfo>): DeleteGateway<DeleteFs> {
        // A path is read from every entry, so the default descriptor always exists, even for an
        // empty list.
        val defaultFileListDescriptor = PathListDescriptor(source.map { it.path })
        // Holds the source list. The pid descriptor is derived only when the gateway invokes this
        // use case, and it may come back empty.
        val getAlternateFileListDescriptor = GetPidListDescriptorFromFileInfoListUseCase(source)
        val responseTransformer = DeleteFsResponseTransformer()
        return DeleteByPathOrPidGateway(
            defaultFileListDescriptor,
            getAlternateFileListDescriptor,
            apiClientWrapper,
            responseTransformer,
        )
    }

}
