/*
 * Sends a token to the login endpoint and reports success as a single true result once the call
 * completes.
 */
package com.belnonex.himedia.bll.login

import com.google.gson.JsonObject
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.himedia.bll.AlbumService
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class LoginGateway(
    private val himediaToken: String,
    private val apiClientWrapper: ApiClientWrapper
) : Gateway<Boolean> {

    override fun execute(): Observable<DomainGatewayResult<Boolean>> =
        createRequest()
            .andThen(ObservableSource<DomainGatewayResult<Boolean>> {
                it.onNext(DomainGatewayResult(true))
                it.onComplete()
            })
            .onErrorReturn { DomainGatewayResult(it) }

    private fun createRequest(): Completable =
        apiClientWrapper.client.create(AlbumService::class.java).login(prepareBody())

    /**
     * The token goes out as the JSON object {"token": ...}, encoded as an application/json request
     * body.
     */
    private fun prepareBody(): RequestBody =
        JsonObject().apply {
            addProperty("token", himediaToken)
        }
            .toString()
            .toRequestBody("application/json".toMediaTypeOrNull())

}
