/*
 * Deletes a share by link id and reports the outcome as a DomainGatewayResult carrying that id.
 */
package com.belnonex.evmelix.api.bll.share.delete

import com.belnonex.evmelix.api.bll.share.ShareService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.SingleSource

class DeleteShareGateway(
        private val linkId: String,
        private val apiClientWrapper: ApiClientWrapper
) : Gateway<String> {

    /**
     * The delete call yields no value, so on completion the chain emits
     * DomainGatewayResult(linkId); an error from the request becomes DomainGatewayResult(error)
     * instead of an error signal, and toObservable turns this into a single emission.
     */
    override fun execute(): Observable<DomainGatewayResult<String>> =
            createRequest()
                    .andThen<DomainGatewayResult<String>>(SingleSource { resultSingle ->
                        resultSingle.onSuccess(DomainGatewayResult(linkId))
                    })
                    .onErrorReturn { error -> DomainGatewayResult(error) }
                    .toObservable()

    /**
     * Builds the service from the wrapper's client using the Java class rather than the create
     * extension.
     */
    private fun createRequest(): Completable =
            apiClientWrapper.client
                    .create(ShareService::class.java)
                    .deleteShare(linkId)
}
