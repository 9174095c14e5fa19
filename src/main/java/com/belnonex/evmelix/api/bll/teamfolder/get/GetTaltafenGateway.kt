/*
 * Fetches the list form of the team folder endpoint and hands it to a caller-supplied transformer,
 * so one gateway can yield whatever Entity that transformer builds.
 */
package com.belnonex.evmelix.api.bll.teamfolder.get

import com.belnonex.evmelix.api.bll.teamfolder.TeamfolderService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class GetTaltafenGateway<Entity>(private val apiClientWrapper: ApiClientWrapper,
                                    private val responseTransformer: ResponseTransformer<List<GetTeamfolderResponse>, Entity>)
    : Gateway<Entity> {

    /**
     * Obtains a TeamfolderService from the wrapper on every call, requests the parameterless
     * teamfolder list and converts it through responseTransformer into a DomainGatewayResult.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper
                    .create(TeamfolderService::class)
                    .getTaltafen()
                    .toDomainGatewayResult(responseTransformer)
}
