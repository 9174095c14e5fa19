/*
 * Contract for one refresh call that emits the new token.
 */
package com.belnonex.evmelix.api.oauth.refresh_token;

import io.reactivex.Observable;

public interface RefreshTokenGateway<T extends Token> {

    Observable<T> execute() throws RefreshTokenException;
}
