/*
 * Converts a raw delete response into a DeleteFs result. Each done entry becomes a RemoteFileInfo
 * from its path, and each failed entry becomes an FSDeleteFail that keeps its message, code and
 * path. The result is a success only when at least one file was deleted. Otherwise a
 * NoSuccessRequest result is returned and the failed entries are not carried.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.delete

import com.belnonex.evmelix.api.bll.filesystem.delete.DeleteResponse
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoFSDeleteFailResponse
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoFSDeleteSuccessResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.dal.DeleteFs
import com.belnonex.evmelix.core.api.dal.FSDeleteFail
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo

class DeleteFsResponseTransformer :
    ResponseTransformer<DeleteResponse, DomainGatewayResult<DeleteFs>> {
    override fun transform(response: DeleteResponse): DomainGatewayResult<DeleteFs> =
        parseResult(response)

    /**
     * Example: done = [a] with failed = [b] gives a DeleteFs holding both lists. Done = [] with
     * failed = [b, c] gives NoSuccessRequest, so failures reach the caller only alongside some
     * success.
     */
    private fun parseResult(deleteFsResponse: DeleteResponse) = transformToDeleteFs(
        deleteFsResponse
    ).run {
        if (done.isEmpty()) DomainGatewayResult(NoSuccessRequest())
        else DomainGatewayResult(this)
    }

    /**
     * A null done or failed list from the server is treated as empty, so parseResult never sees
     * null.
     */
    private fun transformToDeleteFs(response: DeleteResponse) = DeleteFs(
        response.done?.map { doneItem: RemoteFileInfoFSDeleteSuccessResponse ->
            RemoteFileInfo(
                doneItem.path
            )
        }
            ?: emptyList(),
        response.failed?.map { failedItem: RemoteFileInfoFSDeleteFailResponse ->
            FSDeleteFail(
                msg = failedItem.msg,
                remoteFileInfo = RemoteFileInfo(failedItem.path),
                code = failedItem.code
            )
        }
            ?: emptyList()
    )
}
