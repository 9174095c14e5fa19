/*
 * Builds quota gateways for a given scope. All of them use the apiClientWrapper given to the
 * constructor.
 */
package com.belnonex.evmelix.core.api.bll.quota

import com.belnonex.evmelix.api.bll.quota.QuotaGateway
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper
import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.interfaces.IQuota

/**
 * Creates the gateway instance
 *
 * @param apiClientWrapper for doing requests
 */
class QuotaGatewayFactoryImpl(
    private val apiClientWrapper: ApiClientWrapper
) : QuotaGatewayFactory {
    /**
     * Each call builds a new QuotaGateway with a new QuotaResponseTransformer.
     */
    override fun create(scope: String): Gateway<List<IQuota>> {
        return QuotaGateway(scope, apiClientWrapper, QuotaResponseTransformer())
    }
}
