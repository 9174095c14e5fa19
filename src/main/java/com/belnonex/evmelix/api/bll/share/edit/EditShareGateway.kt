/*
 * Changes a share's settings by link id and maps the updated share into the caller's Entity type.
 * Optional settings are held as nullable fields, and createRequestParameters adds only the
 * non-null ones to the id-keyed query map. The secondary constructors fill the trailing settings
 * with null, so each call sends only what it was given.
 */
package com.belnonex.evmelix.api.bll.share.edit

import com.belnonex.evmelix.api.bll.share.ShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable

/**
 * A null setting is left out of the request.
 */
class EditShareGateway<Entity>(
        private val linkId: String,
        private val timeToLive: Long? = null,
        private val linkPassword: String? = null,
        private val writable: Boolean? = null,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<ShareEntityResponse, Entity>
) : Gateway<Entity> {

    /**
     * Sends only the id.
     */
    constructor(
            linkId: String,
            apiClientWrapper: ApiClientWrapper,
            responseTransformer: ResponseTransformer<ShareEntityResponse, Entity>
    ) : this(linkId, null, null, null, apiClientWrapper, responseTransformer)

    /**
     * Sends the id and, if not null, the ttl.
     */
    constructor(
            linkId: String,
            timeToLive: Long?,
            apiClientWrapper: ApiClientWrapper,
            responseTransformer: ResponseTransformer<ShareEntityResponse, Entity>
    ) : this(linkId, timeToLive, null, null, apiClientWrapper, responseTransformer)

    /**
     * Sends id, ttl and password; writable stays unset.
     */
    constructor(
            linkId: String,
            timeToLive: Long?,
            linkPassword: String?,
            apiClientWrapper: ApiClientWrapper,
            responseTransformer: ResponseTransformer<ShareEntityResponse, Entity>
    ) : this(linkId, timeToLive, linkPassword, null, apiClientWrapper, responseTransformer)

    /**
     * editShare already returns an Observable, so no conversion is needed; request and transform
     * failures both become DomainGatewayResult(error).
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            createRequest()
                    .map { DomainGatewayResult(responseTransformer.transform(it)) }
                    .onErrorReturn { error -> DomainGatewayResult(error) }

    private fun createRequest(): Observable<ShareEntityResponse> =
            apiClientWrapper.client
                    .create(ShareService::class.java)
                    .editShare(createRequestParameters())

    private fun createRequestParameters(): Map<String, String> {
        // The id entry is always present, whatever else is null.
        val requestParameters: MutableMap<String, String> = mutableMapOf(ID_REQUEST_PARAMETER to linkId)

        // A time to live of 0 is sent as an empty value
        timeToLive?.also { time ->
            val value = if (time == 0L) "" else time.toString()
            // For example, 86400 sends ttl=86400, 0 sends ttl with an empty value and null omits
            // ttl; the create gateway instead drops a zero ttl.
            requestParameters[TIME_TO_LIVE_REQUEST_PARAMETER] = value
        }

        // An empty password is still sent, unlike in creation, where it is skipped.
        linkPassword?.also { password -> requestParameters[PASSWORD_REQUEST_PARAMETER] = password }

        // false is sent as "false", not omitted.
        writable?.also { w -> requestParameters[WRITABLE_REQUEST_PARAMETER] = w.toString() }

        return requestParameters
    }

    /**
     * Query keys used by createRequestParameters.
     */
    companion object {
        private const val ID_REQUEST_PARAMETER = "id"
        private const val TIME_TO_LIVE_REQUEST_PARAMETER = "ttl"
        private const val PASSWORD_REQUEST_PARAMETER = "password"
        private const val WRITABLE_REQUEST_PARAMETER = "writable"
    }
}
