/*
 * Callback that takes a DomainGatewayResult whose payload type is the interface's type parameter
 * T.
 */
package com.belnonex.evmelix.api.connection.gateway.interfaces;

import com.belnonex.evmelix.api.connection.gateway.DomainGatewayResult;

public interface DomainGatewayHandler<T> {
    void handleDomainGatewayResult(DomainGatewayResult<T> result);
}
