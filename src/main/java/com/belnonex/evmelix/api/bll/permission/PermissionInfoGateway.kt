/*
 * Wraps the permission call for one fixed path in a Gateway. The path is given at construction,
 * the service is created from the wrapper, and the PermissionInfoResponse is mapped to the
 * caller's Entity type by the injected transformer.
 */
package com.belnonex.evmelix.api.bll.permission

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult
import io.reactivex.Observable

/**
 * Asks which rights the user has on one path; a failure arrives as a failed DomainGatewayResult.
 */
class PermissionInfoGateway<Entity>(
        private val pathToCheck: String,
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<PermissionInfoResponse, Entity>
) : Gateway<Entity> {

    /**
     * Each execute builds a new service and request for the same path, so the rights are read
     * fresh on every call.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper.create(PermissionInfoService::class)
                    .getPermission(pathToCheck)
                    .toDomainGatewayResult(responseTransformer)
}
