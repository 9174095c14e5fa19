/*
 * Contract for building a fresh refresh-token gateway on request.
 */
package com.belnonex.evmelix.api.oauth.refresh_token;

public interface RefreshTokenGatewayFactory<T extends Token> {
    RefreshTokenGateway<T> create();
}
