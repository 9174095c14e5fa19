/*
 * Exposes networking bindings: the @Default file gateway factory and API client wrapper, the
 * wrapper's parameters, and the @Network availability.
 */
package com.belnonex.evmelix.dependency_injection.components;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.auth.ApiClientWrapperParameters;
import com.belnonex.evmelix.core.api.bll.file.get.GetFileGatewayFactory;
import com.belnonex.evmelix.core.utils.availability.Availability;
import com.belnonex.evmelix.dependency_injection.qualifiers.Default;
import com.belnonex.evmelix.dependency_injection.qualifiers.availability.Network;

public interface NetworkingComponent {

    /**
     * Qualifiers are part of the binding key, so a caller asking for an unqualified
     * GetFileGatewayFactory does not receive this binding.
     */
    @Default
    GetFileGatewayFactory defaultGetFileGatewayFactory();

    @Default
    ApiClientWrapper defaultApiClientWrapper();

    ApiClientWrapperParameters apiClientWrapperParameters();

    @Network
    Availability networkAvailability();
}
