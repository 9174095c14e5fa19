/*
 * Sends an activation request for the given url through the FreeService client and reports the
 * outcome as a Boolean result. When the request completes, the stream emits
 * DomainGatewayResult(true). Any error becomes a DomainGatewayResult holding the throwable, so the
 * stream emits a result instead of failing.
 */
package com.belnonex.free.bll.activate_free_account

import com.belnonex.free.bll.FreeService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.SingleSource

class ActivateFreeAccountGateway(private val url: String,
                                 private val apiClientWrapper: ApiClientWrapper) : Gateway<Boolean> {

    /**
     * andThen subscribes to the SingleSource only after the Completable completes. A false value
     * is never produced, and failure appears only as the error-carrying result.
     */
    override fun execute(): Observable<DomainGatewayResult<Boolean>> =
            createRequest()
                    .andThen(SingleSource<DomainGatewayResult<Boolean>> { resultSingle -> resultSingle.onSuccess(DomainGatewayResult(true)) })
                    .onErrorReturn { DomainGatewayResult(it) }
                    .toObservable()

    private fun createRequest(): Completable =
            apiClientWrapper.client.create(FreeService::class.java).activateFreeAccount(url)
}
