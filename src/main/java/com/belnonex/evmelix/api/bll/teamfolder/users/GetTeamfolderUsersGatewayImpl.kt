/*
 * Fetches the users of one team folder. The descriptor's pid and path are sent as query parameters
 * of teamfolder/users, and the injected transformer turns the returned user list into Entity.
 */
package com.belnonex.evmelix.api.bll.teamfolder.users

import com.belnonex.evmelix.api.bll.teamfolder.TeamfolderService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class GetTeamfolderUsersGatewayImpl<Entity>(private val fileDescriptor: RemoteFileDescriptor,
                                            private val apiClientWrapper: ApiClientWrapper,
                                            private val responseTransformer: ResponseTransformer<List<TeamfolderUserResponse>, Entity>)
    : GetTeamfolderUsersGateway<Entity> {

    /**
     * A new TeamfolderService is obtained from the wrapper on each execute, and the descriptor's
     * current pid and path are read at that moment; a null value drops its query parameter.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper
                    .create(TeamfolderService::class)
                    .getTeamfolderUsers(fileDescriptor.pid, fileDescriptor.path)
                    .toDomainGatewayResult(responseTransformer)
}
