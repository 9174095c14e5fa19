/*
 * Builds the features gateway: each create call returns a new FeaturesGateway that shares the
 * injected ApiClientWrapper and gets its own FeaturesResponseTransformer to turn a
 * FeaturesResponse into Features.
 */
package com.belnonex.evmelix.core.api.bll.features

import com.belnonex.evmelix.api.bll.features.FeaturesGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.Features

internal class FeaturesGatewayFactoryImpl(
        private val apiClientWrapper: ApiClientWrapper
) : FeaturesGatewayFactory {

    override fun create(): Gateway<Features> {
        return FeaturesGateway(
                apiClientWrapper = apiClientWrapper,
                responseTransformer = FeaturesResponseTransformer())
    }
}
