/*
 * Turns a move response for several files into the list of moved files. Done and failed entries
 * both go through the same RemoteFileInfo transformer into a Move value, and missing lists are
 * treated as empty. Only the done list is returned. An empty done list becomes an
 * EmptyResponseException result rather than an empty success.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.move

import com.belnonex.evmelix.api.bll.filesystem.move.MoveResponse
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.EmptyResponseException
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.dal.Move
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.response.entity_response_transformer.RemoteFileInfoResponseTransformer

/**
 * The per-entry transformer can be injected; by default each RemoteFileInfoResponse is converted
 * on its own.
 */
class MoveBatchResponseTransformer(
    private val remoteFileInfoResponseTransformer: ResponseTransformer<RemoteFileInfoResponse, RemoteFileInfo> =
        RemoteFileInfoResponseTransformer()
) : ResponseTransformer<MoveResponse, DomainGatewayResult<List<RemoteFileInfo>>> {

    override fun transform(response: MoveResponse): DomainGatewayResult<List<RemoteFileInfo>> =
        parseResult(response)

    private fun parseResult(moveResponse: MoveResponse) = transformToMove(
        moveResponse
    ).run {
        // Example: done = [a, b] yields a result holding [a, b]. Done = [] with failed = [c]
        // yields the exception, so callers never receive an empty success list.
        if (done.isNotEmpty()) DomainGatewayResult(done)
        else DomainGatewayResult(EmptyResponseException())
    }

    /**
     * A null list becomes emptyList, so the emptiness check above also covers an absent done
     * field.
     */
    private fun transformToMove(response: MoveResponse) = Move(
        response.done?.map(remoteFileInfoResponseTransformer::transform) ?: emptyList(),
        response.failed?.map(remoteFileInfoResponseTransformer::transform) ?: emptyList()
    )
}
