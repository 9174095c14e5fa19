/*
 * Declares a factory whose create method returns a Gateway typed with String.
 */
package com.belnonex.evmelix.gallero.license_loader.license_gateway;

import com.belnonex.evmelix.api.connection.gateway.interfaces.Gateway;

public interface GalleroLicenseGatewayFactory {

    Gateway<String> create();
}
