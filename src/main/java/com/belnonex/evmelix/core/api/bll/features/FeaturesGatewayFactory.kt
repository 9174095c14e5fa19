package com.belnonex.evmelix.core.api.bll.features

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway
import com.belnonex.evmelix.core.api.dal.Features

/**
 * Factory for creating [Gateway] for retrieving available features of the account.
 */
interface FeaturesGatewayFactory {

    /**
     * Creates [Gateway] instance.
     *
     * @return the [Gateway] for retrieving [Features] entity.
     */
    fun create(): Gateway<Features>
}
