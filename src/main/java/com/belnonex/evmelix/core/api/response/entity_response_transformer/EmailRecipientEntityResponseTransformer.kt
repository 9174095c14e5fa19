/*
 * Builds an EmailRecipient from only the response's to value after it passes through the
 * normalization strategy, which defaults to NormalizationStrategyImpl and can be replaced through
 * the constructor.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.response.entity.EmailRecipientEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategy
import com.belnonex.evmelix.api.response.normalization.NormalizationStrategyImpl
import com.belnonex.evmelix.core.api.dal.EmailRecipient

class EmailRecipientEntityResponseTransformer(
    private val normalizationStrategy: NormalizationStrategy =
        NormalizationStrategyImpl()
) : ResponseTransformer<EmailRecipientEntityResponse, EmailRecipient> {

    override fun transform(response: EmailRecipientEntityResponse): EmailRecipient {
        // There is no null check here, so the recipient holds whatever normalize returns for a
        // missing to value.
        return EmailRecipient(normalizationStrategy.normalize(response.to))
    }
}
