/*
 * Creates a share for a remote file and maps the reply into the caller's Entity type. The gateway
 * holds the file descriptor and optional link settings, and execute sends them through
 * ShareService.createShare. The optional settings go through createRequestParameters, which adds
 * only those that are present and meaningful.
 */
package com.belnonex.evmelix.api.bll.share.create

import com.belnonex.evmelix.api.bll.share.ShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.ShareEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class CreateShareGatewayImpl<Entity>(
        private val fileDescriptor: RemoteFileDescriptor,
        private val timeToLive: Long? = null,
        private val linkPassword: String? = null,
        private val writable: Boolean? = null,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<ShareEntityResponse, Entity>
) : CreateShareGateway<Entity> {

    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper.create(ShareService::class)
                    .createShare(
                            fileDescriptor.pid,
                            fileDescriptor.path,
                            createRequestParameters()
                    )
                    .toDomainGatewayResult(responseTransformer)

    /**
     * Builds a new map on each call, so repeated executes do not share state.
     */
    private fun createRequestParameters(): Map<String, String> {
        val requestParameters: MutableMap<String, String> = mutableMapOf()

        // The ttl is added only when it is set and non-zero: 3600 sends "3600", while 0 or null
        // omits the key entirely.
        timeToLive?.takeIf { it != 0L }?.let {
            requestParameters["ttl"] = timeToLive.toString()
        }

        // An empty password is treated like null and not sent.
        linkPassword?.takeIf { it.isNotEmpty() }?.let {
            requestParameters["password"] = linkPassword
        }

        // writable is sent whenever it is set, so false goes out as "false" rather than being
        // dropped.
        writable?.let {
            requestParameters["writable"] = writable.toString()
        }

        return requestParameters
    }
}
