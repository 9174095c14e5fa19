/*
 * Builds, for each file, a LazyFileInfoSource that uses the injected API client.
 */
package app.contract.ui

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import app.decode.FileMetadataMapper
import app.model.FileInfo2

class ApiFileInfoSourceFactory(
    private val apiClientWrapper: ApiClientWrapper,
) : UiContractFactory {
    override fun create(file: FileInfo2): UiContract {
        // A new FileMetadataMapper is created on every call, so no two sources share a mapper.
        return LazyFileInfoSource(
            file = file,
            apiClientWrapper = apiClientWrapper,
            responseTransformer = FileMetadataMapper(),
        )
    }
}
