/*
 * Declares a factory that turns an OAuth authorization code into an observable that emits a token
 * of type T.
 */
package com.belnonex.evmelix.core.login.interfaces;

import com.belnonex.evmelix.api.oauth.refresh_token.Token;

import io.reactivex.Observable;

public interface AccessTokenGatewayFactory<T extends Token> {
    Observable<T> createObservable(String authCode);
}
