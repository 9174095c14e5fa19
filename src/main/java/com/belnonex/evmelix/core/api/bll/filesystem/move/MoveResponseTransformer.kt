/*
 * Turns a move response into the one moved file for single-file moves. Entries are mapped through
 * the same RemoteFileInfo transformer as the batch variant and gathered into a Move, with null
 * lists read as empty. When nothing was moved, the result is an EmptyResponseException instead of
 * a value.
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

class MoveResponseTransformer(
    private val remoteFileInfoResponseTransformer: ResponseTransformer<RemoteFileInfoResponse, RemoteFileInfo> =
        RemoteFileInfoResponseTransformer()
) : ResponseTransformer<MoveResponse, DomainGatewayResult<RemoteFileInfo>> {

    override fun transform(response: MoveResponse): DomainGatewayResult<RemoteFileInfo> =
        parseResult(response)

    private fun parseResult(moveResponse: MoveResponse) = transformToMove(
        moveResponse
    ).run {
        // Takes only the first done entry. With done = [a, b] the result is a and b is dropped,
        // which fits the one-file requests MoveGatewayFactoryImpl builds with this transformer.
        if (done.isNotEmpty()) DomainGatewayResult(done.first())
        else DomainGatewayResult(EmptyResponseException())
    }

    /**
     * Null done or failed lists become empty lists, so a response without a done field ends in the
     * exception branch.
     */
    private fun transformToMove(response: MoveResponse) = Move(
        response.done?.map(remoteFileInfoResponseTransformer::transform) ?: emptyList(),
        response.failed?.map(remoteFileInfoResponseTransformer::transform) ?: emptyList()
    )
}
