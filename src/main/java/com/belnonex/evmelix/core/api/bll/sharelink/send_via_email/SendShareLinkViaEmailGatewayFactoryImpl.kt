/*
 * Provides the production factory for the email-sending gateway, pairing the shared API client
 * with an Email response transformer.
 */
package com.belnonex.evmelix.core.api.bll.sharelink.send_via_email

import com.belnonex.evmelix.api.bll.sharelink.send_via_email.SendShareLinkViaEmailGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.Email
import com.belnonex.evmelix.core.api.response.entity_response_transformer.EmailEntityResponseTransformer

class SendShareLinkViaEmailGatewayFactoryImpl(private val apiClientWrapper: ApiClientWrapper) :
    SendShareLinkViaEmailGatewayFactory {

    override fun create(shareId: String, addresses: List<String>, message: String): Gateway<Email> {
        // The arguments pass through unchanged, because addresses is neither copied nor checked
        // here, so an empty list or duplicate entries reach the gateway exactly as given.
        return SendShareLinkViaEmailGateway(shareId, addresses, message, apiClientWrapper, EmailEntityResponseTransformer())
    }
}
