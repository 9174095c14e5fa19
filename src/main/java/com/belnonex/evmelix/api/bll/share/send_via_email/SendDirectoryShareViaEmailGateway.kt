/*
 * Asks the server to email a directory share to a list of addresses with a message, and maps the
 * reply to a domain entity. execute transforms the emitted email response and turns any failure
 * into a result carrying the throwable, so subscribers see errors as ordinary items.
 */
package com.belnonex.evmelix.api.bll.share.send_via_email

import com.belnonex.evmelix.api.bll.share.ShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.EmailEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import io.reactivex.Observable

class SendDirectoryShareViaEmailGateway<Entity>(private val shareId: String,
                                                private val addresses: List<String>,
                                                private val message: String,
                                                private val apiClientWrapper: ApiClientWrapper,
                                                private val responseTransformer: ResponseTransformer<EmailEntityResponse, Entity>)
    : Gateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
                .map { DomainGatewayResult(responseTransformer.transform(it)) }
                .onErrorReturn { throwable -> DomainGatewayResult<Entity>(throwable) }
    }

    private fun createRequest(): Observable<EmailEntityResponse> = apiClientWrapper.client
            .create(ShareService::class.java)
            .sendDirectoryShareViaEmail(shareId, message, addresses)
}
