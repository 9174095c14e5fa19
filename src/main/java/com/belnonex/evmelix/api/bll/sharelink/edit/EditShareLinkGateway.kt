/*
 * Builds a share-link edit request from the constructor values, sends it through the
 * SharelinkService created from the API client, and turns the reply into a DomainGatewayResult.
 * execute calls createRequest, which calls createRequestParameters to assemble the parameter map.
 * A successful response is passed through the transformer. Any error in the stream is caught and
 * emitted as a result built from the throwable, so subscribers receive a value instead of an
 * onError.
 */
package com.belnonex.evmelix.api.bll.sharelink.edit

import com.belnonex.evmelix.api.bll.sharelink.SharelinkService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable

class EditShareLinkGateway<Entity> @JvmOverloads constructor(private val linkId: String,
                                   private val timeToLive: Long? = null,
                                   private val downloadMaxCount: Long? = null,
                                   private val linkPassword: String? = null,
                                   private val apiClientWrapper: ApiClientWrapper,
                                   private val responseTransformer: ResponseTransformer<ShareLinkEntityResponse, Entity>) : Gateway<Entity> {

    /**
     * onErrorReturn comes after map, so an exception thrown by the transformer is also turned into
     * an error result rather than ending the stream with an error.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
                .map {
                    DomainGatewayResult<Entity>(responseTransformer.transform(it))
                }
                .onErrorReturn {
                    DomainGatewayResult(it)
                }
    }

    private fun createRequest(): Observable<ShareLinkEntityResponse> {
        return apiClientWrapper.client
                .create(SharelinkService::class.java)
                .editShareLink(createRequestParameters())
    }

    /**
     * The id is always present, and a null optional value leaves its key out of the map entirely.
     * For example, timeToLive = 3600, downloadMaxCount = 0 and linkPassword = null yield id, ttl =
     * "3600" and maxcount = "", with no password key.
     */
    private fun createRequestParameters(): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put(ID_REQUEST_PARAMETER, linkId)

            // A zero value is sent as an empty parameter
            timeToLive?.let {
                if (it != 0L) {
                    put(TIME_TO_LIVE_REQUEST_PARAMETER, it.toString())
                } else {
                    put(TIME_TO_LIVE_REQUEST_PARAMETER, "")
                }
            }
            downloadMaxCount?.let {
                if (it != 0L) {
                    put(MAX_COUNT_REQUEST_PARAMETER, it.toString())
                } else {
                    put(MAX_COUNT_REQUEST_PARAMETER, "")
                }
            }
            linkPassword?.let { put(PASSWORD_REQUEST_PARAMETER, it) }
        }
    }

    companion object {

        /**
         * Keys of the parameter map passed to editShareLink.
         */
        private const val ID_REQUEST_PARAMETER = "id"
        private const val TIME_TO_LIVE_REQUEST_PARAMETER = "ttl"
        private const val MAX_COUNT_REQUEST_PARAMETER = "maxcount"
        private const val PASSWORD_REQUEST_PARAMETER = "password"
    }
}
