/*
 * Deletes one share and reports the given id back as the result value, because the delete call
 * returns no body of its own.
 */
package com.belnonex.evmelix.api.bll.external_share.delete

import com.belnonex.evmelix.api.bll.external_share.ExternalShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.SingleSource

class DeleteExternalShareGateway(private val id: String,
                                 private val type: String,
                                 private val apiClientWrapper: ApiClientWrapper) : Gateway<String> {

    /**
     * andThen emits DomainGatewayResult(id) only after the Completable finishes; a failed delete
     * never reaches that step, and onErrorReturn wraps the Throwable instead.
     */
    override fun execute(): Observable<DomainGatewayResult<String>> =
            createRequest()
                    .andThen(SingleSource<DomainGatewayResult<String>> { resultSingle ->
                        resultSingle.onSuccess(DomainGatewayResult(id))
                    })
                    .onErrorReturn { DomainGatewayResult(it) }
                    .toObservable()

    private fun createRequest(): Completable =
            apiClientWrapper
                    .client
                    .create(ExternalShareService::class.java)
                    .deleteExternalShare(id, type)
}
