package com.belnonex.evmelix.api.bll.sharelink.create

import com.belnonex.evmelix.api.bll.sharelink.SharelinkService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.dal.RemoteFileDescriptor
import com.belnonex.evmelix.api.response.entity.ShareLinkEntityResponse
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult

import io.reactivex.Observable

class CreateShareLinkGatewayImpl<Entity>(
        private val fileDescriptor: RemoteFileDescriptor,
        private val timeToLive: Long? = null,
        private val downloadMaxCount: Long? = null,
        private val linkPassword: String? = null,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<ShareLinkEntityResponse, Entity>
) : CreateShareLinkGateway<Entity> {

    /**
     * These are the form field names and the fixed type value sent with each creation request.
     */
    companion object{
        private const val TYPE_REQUEST_PARAMETER = "type"
        private const val MAX_COUNT_REQUEST_PARAMETER = "maxcount"
        private const val TIME_TO_LIVE_REQUEST_PARAMETER = "ttl"
        private const val PASSWORD_REQUEST_PARAMETER = "password"
        private const val TYPE_FILE = "file"
    }

    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return apiClientWrapper.create(SharelinkService::class).createShareLink(
                fileDescriptor.pid,
                fileDescriptor.path,
                createRequestParameters())
                .toDomainGatewayResult(responseTransformer)
    }

    /**
     * For example, downloadMaxCount 5, timeToLive null and linkPassword "" yield {type=file,
     * maxcount=5}.
     */
    private fun createRequestParameters() = mutableMapOf<String, String>().apply {
        this[TYPE_REQUEST_PARAMETER] = TYPE_FILE

        val downloadMaxCount = downloadMaxCount
        // Only a positive count is sent, and zero or negative counts leave the field out.
        if (downloadMaxCount != null && downloadMaxCount > 0) {
            this[MAX_COUNT_REQUEST_PARAMETER] = downloadMaxCount.toString()
        }

        // Any nonzero ttl, including a negative one, is sent, and only null and 0 are omitted.
        if (timeToLive != null && timeToLive != 0L) {
            this[TIME_TO_LIVE_REQUEST_PARAMETER] = timeToLive.toString()
        }

        // Null and empty passwords are both omitted.
        if (!linkPassword.isNullOrEmpty()) {
            this[PASSWORD_REQUEST_PARAMETER] = linkPassword
        }
    }

}
