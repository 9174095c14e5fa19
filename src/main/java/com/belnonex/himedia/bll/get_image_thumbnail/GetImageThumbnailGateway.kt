/*
 * Fetches one image's thumbnail at a requested width and height and hands the raw response stream
 * to a caller-supplied transformer. The transformed entity or the failure comes back inside a
 * DomainGatewayResult.
 */
package com.belnonex.himedia.bll.get_image_thumbnail

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.himedia.bll.AlbumService
import io.reactivex.Observable
import okhttp3.ResponseBody
import java.io.InputStream

open class GetImageThumbnailGateway<Entity>(
    private val imageId: String,
    private val width: Int,
    private val height: Int,
    private val apiClientWrapper: ApiClientWrapper,
    private val responseTransformer: ResponseTransformer<InputStream, Entity>
) : Gateway<Entity> {

    /**
     * Upstream failures, including an exception thrown by transform, become a result holding the
     * throwable instead of an onError signal.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
        createRequest()
            .map { DomainGatewayResult(responseTransformer.transform(it.byteStream())) }
            .onErrorReturn { DomainGatewayResult(it) }

    /**
     * A service instance is created from the wrapper's client on every request, and imageId, width
     * and height pass through unchanged.
     */
    private fun createRequest(): Observable<ResponseBody> =
        apiClientWrapper.client.create(AlbumService::class.java).getImageThumbnail(imageId, width, height)

}
