/*
 * Requests a captcha of a given width, height and background color and yields the response's
 * gd_image as a String result. execute builds a JsonObject body, calls FreeService.getCaptcha and
 * maps each response through parseResponse. A request error becomes a DomainGatewayResult holding
 * the throwable.
 */
package com.belnonex.free.bll.get_captcha

import com.google.gson.JsonObject
import com.belnonex.free.bll.FreeService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.exceptions.EmptyResponseException
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

import io.reactivex.Observable

class CaptchaGateway(private val apiClientWrapper: ApiClientWrapper,
                     private val width: Int,
                     private val height: Int,
                     private val backgroundColor: String) : Gateway<String> {

    companion object {
        private const val WIDTH_REQUEST_PARAMETER = "width"
        private const val HEIGHT_REQUEST_PARAMETER = "height"
        private const val BACKGROUND_COLOR_REQUEST_PARAMETER = "bgcolor"
    }

    /**
     * onErrorReturn after map also catches any exception thrown inside parseResponse.
     */
    override fun execute(): Observable<DomainGatewayResult<String>> =
            createRequest()
                    .map(::parseResponse)
                    .onErrorReturn { DomainGatewayResult(it) }

    private fun createRequest(): Observable<CaptchaResponse> {
        val body = createRequestBody()
        return apiClientWrapper.client.create(FreeService::class.java).getCaptcha(body)
    }

    private fun createRequestBody(): JsonObject {
        val jsonObject = JsonObject()

        // Width and height go in as JSON numbers and bgcolor as a string. For example, 200, 80 and
        // "fff" give {"width":200,"height":80,"bgcolor":"fff"}.
        jsonObject.addProperty(WIDTH_REQUEST_PARAMETER, width)
        jsonObject.addProperty(HEIGHT_REQUEST_PARAMETER, height)
        jsonObject.addProperty(BACKGROUND_COLOR_REQUEST_PARAMETER, backgroundColor)

        // Unlike the check gateways, the JsonObject itself is passed to getCaptcha, not its string
        // form.
        return jsonObject
    }

    /**
     * A null gd_image becomes an EmptyResponseException result instead of an Rx error. Callers
     * therefore receive both a missing image and a failed request as DomainGatewayResult.
     */
    private fun parseResponse(response: CaptchaResponse): DomainGatewayResult<String> =
            response.gd_image
                    ?.run { DomainGatewayResult(this) }
                    ?: DomainGatewayResult(EmptyResponseException())
}
