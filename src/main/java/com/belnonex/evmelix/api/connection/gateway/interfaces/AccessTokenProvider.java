/*
 * Supplies an access token as a string through its single method, provide.
 */
package com.belnonex.evmelix.api.connection.gateway.interfaces;

public interface AccessTokenProvider {

    String provide();
}
