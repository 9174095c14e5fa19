/*
 * Fetches the URL of one remote file. execute builds a FileService client through the wrapper,
 * requests the URL by the descriptor's pid and path, and passes the response through the injected
 * transformer to get a string inside a DomainGatewayResult.
 */
package com.belnonex.evmelix.api.bll.file.get_file_url

import com.belnonex.evmelix.api.bll.file.FileService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class GetFileUrlGatewayImpl(private val fileDescriptor: RemoteFileDescriptor,
                            private val apiClientWrapper: ApiClientWrapper,
                            private val responseTransformer: ResponseTransformer<FileUrlResponse, String>)
    : GetFileUrlGateway<String> {

    /**
     * Each call builds a fresh client and sends a new request, so nothing is cached between calls.
     */
    override fun execute(): Observable<DomainGatewayResult<String>> =
        apiClientWrapper.create(FileService::class)
            .getFileUrl(fileDescriptor.pid, fileDescriptor.path)
            .toDomainGatewayResult(responseTransformer)
}
