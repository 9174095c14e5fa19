/*
 * Turns the server's copy response into a single-item gateway result. transform first maps the raw
 * done and failed lists into a Copy, converting each entry with the injected per-item
 * transformers. prepareResult then reduces that Copy to either one RemoteFileInfo or one error.
 * The reduction expects a copy of exactly one item, so any other shape of answer is reported as an
 * unexpected error.
 */
package com.belnonex.evmelix.core.api.bll.filesystem.copy

import com.belnonex.evmelix.api.bll.filesystem.copy.CopyEntityResponse
import com.belnonex.evmelix.api.bll.filesystem.copy.CopyFailedEntityResponse
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.ApiException
import com.belnonex.evmelix.api.connection.gateway.exceptions.ErrorCode
import com.belnonex.evmelix.api.connection.gateway.exceptions.UnexpectedErrorException
import com.belnonex.evmelix.api.response.entity.RemoteFileInfoResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.Copy
import com.belnonex.evmelix.core.api.dal.CopyFailed
import com.belnonex.evmelix.core.api.dal.RemoteFileInfo
import com.belnonex.evmelix.core.api.response.entity_response_transformer.RemoteFileInfoResponseTransformer

class CopyEntityResponseTransformer(private val copyFailedEntityResponseTransformer: ResponseTransformer<CopyFailedEntityResponse, CopyFailed> =
                                            CopyFailedEntityResponseTransformer(),
                                    private val remoteFileInfoResponseTransformer: ResponseTransformer<RemoteFileInfoResponse, RemoteFileInfo> =
                                            RemoteFileInfoResponseTransformer(),
                                    private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()) :

        ResponseTransformer<CopyEntityResponse, DomainGatewayResult<RemoteFileInfo>> {

    override fun transform(response: CopyEntityResponse): DomainGatewayResult<RemoteFileInfo> {
        return prepareResult(transformToCopy(response = response))
    }

    private fun transformToCopy(response: CopyEntityResponse): Copy =
            Copy(done = response.done?.map { remoteFileInfoResponseTransformer.transform(response = it) }
                    ?: emptyList(),
                    failed = response.failed?.map { copyFailedEntityResponseTransformer.transform(response = it) }
                            ?: emptyList())

    private fun prepareResult(copyEntity: Copy): DomainGatewayResult<RemoteFileInfo> =
            when {
                copyEntity.done.size == 1 && copyEntity.failed.isEmpty() -> DomainGatewayResult(result = copyEntity.done[0])
                copyEntity.failed.size == 1 -> {
                    val copyFailed = copyEntity.failed[0]
                    // The failure code, converted to Int, selects the ErrorCode, and the message
                    // keeps both the server text and the source entry.
                    DomainGatewayResult(error = ApiException(errorCode = ErrorCode.byCode(copyFailed.code.toInt()),
                            message = "ErrorMessage: ${copyFailed.message}\nSource: ${copyFailed.source}"))
                }
                else -> DomainGatewayResult(error = UnexpectedErrorException())
            }
}
