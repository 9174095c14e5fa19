/*
 * Downloads a share link's thumbnail image and hands its byte stream to the supplied transformer.
 * The request returns a `Single<ResponseBody>`. `execute` maps the body's stream through the
 * transformer, folds any error into a `DomainGatewayResult`, and converts the `Single` to an
 * `Observable` so it matches the `Gateway` contract. The optional password, size and mode are
 * passed straight through to the service.
 */
package com.belnonex.evmelix.api.bll.sharelink.thumbnail

import com.belnonex.evmelix.api.bll.ThumbnailMode
import com.belnonex.evmelix.api.bll.sharelink.SharelinkService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer

import io.reactivex.Observable
import io.reactivex.Single

import java.io.InputStream

import okhttp3.ResponseBody

@Suppress("SpellCheckingInspection")
class GetShareLinkThumbnailGateway<Entity>(
    private val id: String,
    private val password: String?,
    private val thumbnailWidth: Int?,
    private val thumbnailHeight: Int?,
    private val thumbnailMode: ThumbnailMode?,
    private val responseTransformer: ResponseTransformer<InputStream, Entity>,
    private val apiClientWrapper: ApiClientWrapper)
    : Gateway<Entity> {

    /**
     * Because the source is a `Single`, the resulting `Observable` emits exactly one result and
     * then completes, whether it wraps the entity or an error.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> {
        return createRequest()
            .map { DomainGatewayResult(responseTransformer.transform(it.byteStream())) }
            .onErrorReturn { DomainGatewayResult(it) }
            .toObservable()
    }

    /**
     * Null width, height or password are forwarded as null. `thumbnailMode?.value` sends null when
     * no mode is given; otherwise it sends the mode's `value`.
     */
    private fun createRequest(): Single<ResponseBody> {
        return apiClientWrapper.client
            .create(SharelinkService::class.java)
            .getShareLinkThumbnail(id, password, thumbnailWidth, thumbnailHeight, thumbnailMode?.value)
    }

}
