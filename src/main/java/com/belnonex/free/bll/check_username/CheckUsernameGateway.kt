/*
 * Sends the username, country and language, along with fixed product fields, as a JSON string to
 * FreeService.checkUsername. The injected ResponseTransformer maps the resulting
 * CheckUsernameResponse to Entity. Every transformed response is wrapped in DomainGatewayResult.
 * Errors from the request or from transform are caught and emitted as an error-carrying
 * DomainGatewayResult instead of an Rx error.
 */
package com.belnonex.free.bll.check_username

import com.google.gson.JsonObject
import com.belnonex.free.bll.FreeService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable

class CheckUsernameGateway<Entity>(private val username: String,
                                   private val country: String,
                                   private val language: String,
                                   private val apiClientWrapper: ApiClientWrapper,
                                   private val responseTransformer: ResponseTransformer<CheckUsernameResponse, Entity>)
    : Gateway<Entity> {

    /**
     * These are the JSON keys, plus the two product values that stay the same for every username
     * checked.
     */
    companion object {
        private const val USERNAME_REQUEST_PARAMETER = "username"
        private const val COUNTRY_REQUEST_PARAMETER = "country"
        private const val LANGUAGE_REQUEST_PARAMETER = "language"
        private const val PRODUCT_NAME_REQUEST_PARAMETER = "product_name"
        private const val PRODUCT_NAME_VALUE = "EvmeLixFree"
        private const val PRODUCT_REQUEST_PARAMETER = "product"
        private const val PRODUCT_VALUE = "freemium"
    }

    /**
     * Because map runs before onErrorReturn, a throwing transformer yields an error result just
     * like a network failure. Subscribers therefore see only onNext and onComplete.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
                .map { DomainGatewayResult(responseTransformer.transform(it)) }
                .onErrorReturn { DomainGatewayResult(it) }
    }

    /**
     * The body string and service proxy are created eagerly, each time execute is called.
     */
    private fun createRequest(): Observable<CheckUsernameResponse> {
        val body = createRequestBody()
        return apiClientWrapper.client.create(FreeService::class.java).checkUsername(body)
    }

    /**
     * Produces a JSON string such as
     * {"username":…,"country":…,"language":…,"product_name":"EvmeLixFree","product":"freemium"};
     * the product fields never vary with input.
     */
    private fun createRequestBody(): String {
        val jsonObject = JsonObject()

        // No checks are made here, so the username is forwarded exactly as given.
        jsonObject.addProperty(USERNAME_REQUEST_PARAMETER, username)
        jsonObject.addProperty(COUNTRY_REQUEST_PARAMETER, country)
        jsonObject.addProperty(LANGUAGE_REQUEST_PARAMETER, language)
        jsonObject.addProperty(PRODUCT_NAME_REQUEST_PARAMETER, PRODUCT_NAME_VALUE)
        jsonObject.addProperty(PRODUCT_REQUEST_PARAMETER, PRODUCT_VALUE)

        // The compact string form of the object is the request body passed to checkUsername.
        return jsonObject.toString()
    }
}
