/*
 * Deletes a share link by id and turns the bodiless Completable into a single domain result. On
 * success the result carries the deleted linkId, and on failure it carries the error.
 */
package com.belnonex.evmelix.api.bll.sharelink.delete

import com.belnonex.evmelix.api.bll.sharelink.SharelinkService
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.SingleSource

class DeleteShareLinkGateway(private val linkId: String,
                             private val apiClientWrapper: ApiClientWrapper): Gateway<String> {

    /**
     * After the delete completes, andThen switches to a Single emitting
     * DomainGatewayResult(linkId). onErrorReturn turns a failed request into
     * DomainGatewayResult(error), so the Observable emits one item and never errors.
     */
    override fun execute(): Observable<DomainGatewayResult<String>> =
            createRequest()
                    .andThen (
                            SingleSource<DomainGatewayResult<String>> { resultSingle ->
                                resultSingle.onSuccess(DomainGatewayResult(linkId))
                            })
                    .onErrorReturn { DomainGatewayResult(it) }
                    .toObservable()

    /**
     * This builds the service with client.create and the Java class directly, not through the
     * create extension.
     */
    private fun createRequest(): Completable =
        apiClientWrapper.client.create(SharelinkService::class.java).deleteShareLink(linkId)
}
