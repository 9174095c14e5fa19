/*
 * Supplies two search gateways for one folder that differ only in how the folder is addressed. The
 * default gateway uses the path, and the alternate uses a pid descriptor looked up from the
 * repository. DefaultOrAlternateGateway decides which one runs, and this class only builds them.
 * Both share the same pattern, limit, client and transformer, so results have the same shape
 * either way.
 */
package com.belnonex.evmelix.api.bll.search

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.dal.PathDescriptor
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.connection.gateway.DefaultOrAlternateGateway
import com.belnonex.evmelix.core.repository.PidRepository
import com.belnonex.evmelix.core.use_case.remote_file_descriptor.GetPidDescriptorByPathUseCase
import io.reactivex.Maybe

class SearchByPathOrPidGateway<Entity>(private val path: String,
                                       private val searchPattern: String,
                                       private val limit: Int,
                                       private val pidRepository: PidRepository,
                                       private val apiClientWrapper: ApiClientWrapper,
                                       private val responseTransformer: ResponseTransformer<RemoteFileInfoResponse, Entity>)
    : DefaultOrAlternateGateway<List<Entity>, SearchGateway<Entity>>(),
        SearchGateway<Entity> {

    private fun createGateway(descriptor: RemoteFileDescriptor): SearchGateway<Entity>
            = SearchGatewayImpl(descriptor, searchPattern, limit, apiClientWrapper, responseTransformer)

    override fun createDefaultGateway(): SearchGateway<Entity> =
            createGateway(PathDescriptor(path))

    /**
     * If the use case completes without a descriptor, the map step is skipped and the Maybe stays
     * empty, so no alternate gateway is offered.
     */
    override fun createAlternateGatewayIfAvailable(): Maybe<SearchGateway<Entity>>
            = GetPidDescriptorByPathUseCase(path, pidRepository)
            .invoke()
            .map { createGateway(it) }
}
