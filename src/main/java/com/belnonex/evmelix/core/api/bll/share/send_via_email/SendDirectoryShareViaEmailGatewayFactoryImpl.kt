/*
 * Default implementation of the email-sharing factory: each create call wraps the share id,
 * recipient addresses and message, together with the shared API client, in a new
 * SendDirectoryShareViaEmailGateway whose responses are turned into Email entities.
 */
package com.belnonex.evmelix.core.api.bll.share.send_via_email

import com.belnonex.evmelix.api.bll.share.send_via_email.SendDirectoryShareViaEmailGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.Email
import com.belnonex.evmelix.core.api.response.entity_response_transformer.EmailEntityResponseTransformer

class SendDirectoryShareViaEmailGatewayFactoryImpl(
        private val apiClientWrapper: ApiClientWrapper
) : SendDirectoryShareViaEmailGatewayFactory {

    override fun create(shareId: String, addresses: List<String>, message: String): Gateway<Email> =
            SendDirectoryShareViaEmailGateway(shareId, addresses, message, apiClientWrapper, EmailEntityResponseTransformer())
}
