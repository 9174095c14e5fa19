/*
 * Looks up one team folder identified by a RemoteFileDescriptor. The descriptor's pid and path
 * become the query parameters of the teamfolder request, and the injected transformer turns the
 * single response into Entity.
 */
package com.belnonex.evmelix.api.bll.teamfolder.get

import com.belnonex.evmelix.api.bll.teamfolder.TeamfolderService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class GetTeamfolderGatewayImpl<Entity>(private val fileDescriptor: RemoteFileDescriptor,
                                       private val apiClientWrapper: ApiClientWrapper,
                                       private val responseTransformer: ResponseTransformer<GetTeamfolderResponse, Entity>)
    : GetTeamfolderGateway<Entity> {

    /**
     * The descriptor is read each time execute runs, not at construction. A null pid or path just
     * drops that query parameter.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper
                    .create(TeamfolderService::class)
                    .getTeamfolder(fileDescriptor.pid, fileDescriptor.path)
                    .toDomainGatewayResult(responseTransformer)
}
