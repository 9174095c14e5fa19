package com.belnonex.evmelix.api.bll.app

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer
import com.belnonex.evmelix.util.create
import com.belnonex.evmelix.util.toDomainGatewayResult
import io.reactivex.Observable

/**
 * Reads the app's registration (app/me); failures arrive as a failed DomainGatewayResult.
 */
class AppMeGateway<Entity>(
        private val apiClientWrapper: ApiClientWrapper,
        private val responseTransformer: ResponseTransformer<AppMeResponse, Entity>
) : Gateway<Entity> {

    /**
     * A new service and request stream are built on each execute, so every call asks the server
     * again.
     */
    override fun execute(): Observable<DomainGatewayResult<Entity>> =
            apiClientWrapper.create(AppMeService::class)
                    .appMe()
                    .toDomainGatewayResult(responseTransformer)
}
