/*
 * Sends the share link `shareId` to the given addresses with a message, then converts the server's
 * `EmailEntityResponse` through the supplied transformer. `execute` wraps either the converted
 * entity or the thrown error in a `DomainGatewayResult`, following the same request-map-recover
 * pattern as the read gateways.
 */
package com.belnonex.evmelix.api.bll.sharelink.send_via_email

import com.belnonex.evmelix.api.bll.sharelink.SharelinkService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.EmailEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable

class SendShareLinkViaEmailGateway<Entity>(
        private val shareId: String,
        private val addresses: List<String>,
        private val message: String,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<EmailEntityResponse, Entity>
) : Gateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
            .map { it -> DomainGatewayResult(responseTransformer.transform(it)) }
            .onErrorReturn { it -> DomainGatewayResult(it) }
    }

    /**
     * The service takes `message` before `addresses`, which is the reverse of the constructor
     * order. The addresses list is forwarded as given, including when it is empty or has
     * duplicates.
     */
    private fun createRequest(): Observable<EmailEntityResponse> {
        return apiClientWrapper.client
            .create(SharelinkService::class.java)
            .sendShareLinkViaEmail(
                shareId,
                message,
                addresses
            )
    }


}
