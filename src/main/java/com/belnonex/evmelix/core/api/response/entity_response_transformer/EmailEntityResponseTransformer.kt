/*
 * Turns an email response into an Email by passing each entry of its done and failed lists through
 * a recipient transformer. That transformer defaults to EmailRecipientEntityResponseTransformer
 * and can be injected. A null list becomes an empty one, so neither group reaches Email as null.
 */
package com.belnonex.evmelix.core.api.response.entity_response_transformer

import com.belnonex.evmelix.api.response.entity.EmailEntityResponse
import com.belnonex.evmelix.api.response.entity.EmailRecipientEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.core.api.dal.Email
import com.belnonex.evmelix.core.api.dal.EmailRecipient

class EmailEntityResponseTransformer(
    private val emailRecipientEntityResponseTransformer: ResponseTransformer<EmailRecipientEntityResponse, EmailRecipient> =
        EmailRecipientEntityResponseTransformer()
) : ResponseTransformer<EmailEntityResponse, Email> {

    override fun transform(response: EmailEntityResponse): Email {
        // Arguments are positional: done recipients go first and failed recipients second.
        return Email(
            response.done?.map {
                emailRecipientEntityResponseTransformer.transform(it)
            }.orEmpty(),
            response.failed?.map {
                emailRecipientEntityResponseTransformer.transform(it)
            }.orEmpty()
        )
    }
}
