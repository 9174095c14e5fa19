/*
 * Reduces the per-item responses of a batch delete into one DeleteOperationResult by counting each
 * entry as either a success or an error.
 */
package com.belnonex.himedia.bll.delete

import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl

class DeleteOperationResultResponseTransformer(
        private val normalizationStrategy: NormalizationStrategy = NormalizationStrategyImpl()
) : ResponseTransformer<List<DeleteOperationResultResponse>, DeleteOperationResult> {

    companion object {
        private const val STATUS_OK = 200
    }

    /**
     * Only a status equal to 200 counts as a success, and any other code or a null status counts
     * as an error. For statuses 200, 404 and null the result is (1, 2), and an empty list gives
     * (0, 0).
     */
    override fun transform(response: List<DeleteOperationResultResponse>): DeleteOperationResult =
            response
                    .fold(DeleteOperationResult(0, 0)) { result, response ->
                        if (response.status?.takeIf { it == STATUS_OK } != null) {
                            result.copy(successCount = result.successCount + 1)
                        } else {
                            result.copy(errorCount = result.errorCount + 1)
                        }
                    }

}
