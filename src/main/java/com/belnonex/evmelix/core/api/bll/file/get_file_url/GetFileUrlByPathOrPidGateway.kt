/*
 * Gets a URL string for one FileInfo through one of two GetFileUrlGatewayImpl instances: a default
 * one addressed by the file's path, and an alternate one addressed by a pid descriptor when
 * GetPidDescriptorFromFileInfoUseCase yields one. Both use the same ApiClientWrapper and response
 * transformer, and only the descriptor differs between them; this class supplies the two factory
 * overrides declared by DefaultOrAlternateGateway.
 */
package com.belnonex.evmelix.core.api.bll.file.get_file_url

import com.belnonex.evmelix.api.bll.file.get_file_url.FileUrlResponse
import com.belnonex.evmelix.api.bll.file.get_file_url.FileUrlResponseTransformer
import com.belnonex.evmelix.api.bll.file.get_file_url.GetFileUrlGateway
import com.belnonex.evmelix.api.bll.file.get_file_url.GetFileUrlGatewayImpl
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.api.dal.FileInfo
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorFromFileInfoUseCase

import io.reactivex.Maybe

class GetFileUrlByPathOrPidGateway @JvmOverloads constructor(
    private val file: FileInfo,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<FileUrlResponse, String> =
        FileUrlResponseTransformer()
) :
    DefaultOrAlternateGateway<String, GetFileUrlGateway<String>>(), GetFileUrlGateway<String> {

    private fun createGateway(descriptor: RemoteFileDescriptor): GetFileUrlGateway<String> =
        GetFileUrlGatewayImpl(descriptor, apiClientWrapper, responseTransformer)

    override fun createDefaultGateway(): GetFileUrlGateway<String> =
        createGateway(PathDescriptor(file.path))

    /**
     * A new use case runs on each call; if its Maybe is empty, the mapped Maybe is empty too, so
     * no alternate gateway is produced.
     */
    override fun createAlternateGatewayIfAvailable(): Maybe<GetFileUrlGateway<String>> =
        GetPidDescriptorFromFileInfoUseCase(file)
            .invoke()
            .map { descriptor -> createGateway(descriptor) }
}
