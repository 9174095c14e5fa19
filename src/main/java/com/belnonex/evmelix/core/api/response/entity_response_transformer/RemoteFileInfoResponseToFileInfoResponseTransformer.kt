/*
 * Exposes RemoteFileInfoResponseTransformer under the ResponseTransformer<RemoteFileInfoResponse,
 * FileInfo> type by delegating each call to it.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.dal.FileInfo

internal class RemoteFileInfoResponseToFileInfoResponseTransformer(
        private val remoteFileInfoResponseTransformer: RemoteFileInfoResponseTransformer = RemoteFileInfoResponseTransformer()
) : ResponseTransformer<RemoteFileInfoResponse, FileInfo> {

    /**
     * The RemoteFileInfo from the delegate is returned as its FileInfo supertype. By default the
     * delegate is built with its own default factory and strategy.
     */
    override fun transform(response: RemoteFileInfoResponse): FileInfo {
        return remoteFileInfoResponseTransformer.transform(response)
    }
}
