/*
 * Posts a JSON body to FreeService.checkEmail and turns the CheckEmailResponse into a
 * caller-chosen Entity. The body holds the email, country and language plus two fixed product
 * fields. execute builds the body, issues the request, runs each response through the injected
 * ResponseTransformer and wraps the output in DomainGatewayResult. Request and transformer
 * failures are wrapped the same way rather than ending the stream with an error.
 */
package com.belnonex.free.bll.check_email

import com.google.gson.JsonObject
import com.belnonex.free.bll.FreeService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable

class CheckEmailGateway<Entity>(private val emailForCheck: String,
                                private val country: String,
                                private val language: String,
                                private val apiClientWrapper: ApiClientWrapper,
                                private val responseTransformer: ResponseTransformer<CheckEmailResponse, Entity>)
    : Gateway<Entity> {

    /**
     * These are the keys and fixed values sent with every request. The product name and product
     * values never come from the constructor.
     */
    companion object {
        private const val EMAIL_REQUEST_PARAMETER = "email"
        private const val COUNTRY_REQUEST_PARAMETER = "country"
        private const val LANGUAGE_REQUEST_PARAMETER = "language"
        private const val PRODUCT_NAME_REQUEST_PARAMETER = "product_name"
        private const val PRODUCT_NAME_VALUE = "EvmeLixFree"
        private const val PRODUCT_REQUEST_PARAMETER = "product"
        private const val PRODUCT_VALUE = "freemium"
    }

    /**
     * onErrorReturn follows map, so an exception thrown by transform also becomes an error result.
     * After an error, that single result is emitted and the stream completes.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
                .map { DomainGatewayResult(responseTransformer.transform(it)) }
                .onErrorReturn { DomainGatewayResult(it) }
    }

    /**
     * The body is built when execute calls this method, not on subscription. A new service proxy
     * is created on every call.
     */
    private fun createRequest(): Observable<CheckEmailResponse> {
        val body = createRequestBody()
        return apiClientWrapper.client.create(FreeService::class.java).checkEmail(body)
    }

    /**
     * The body is sent as a serialized JSON string with fixed product fields, e.g.
     * {"email":…,"country":…,"language":…,"product_name":"EvmeLixFree","product":"freemium"}; key
     * order follows insertion order.
     */
    private fun createRequestBody(): String {
        val jsonObject = JsonObject()

        // The caller's values are added without validation, so whatever is passed is sent and
        // judged only by the server.
        jsonObject.addProperty(EMAIL_REQUEST_PARAMETER, emailForCheck)
        jsonObject.addProperty(COUNTRY_REQUEST_PARAMETER, country)
        jsonObject.addProperty(LANGUAGE_REQUEST_PARAMETER, language)
        jsonObject.addProperty(PRODUCT_NAME_REQUEST_PARAMETER, PRODUCT_NAME_VALUE)
        jsonObject.addProperty(PRODUCT_REQUEST_PARAMETER, PRODUCT_VALUE)

        // Gson's toString gives compact JSON, and checkEmail receives that String, not the
        // JsonObject.
        return jsonObject.toString()
    }
}
