/*
 * Contract for fetching a refreshed token as an Observable, handling refresh failures, and
 * revoking.
 */
package com.belnonex.evmelix.api.oauth;

import com.belnonex.evmelix.api.oauth.refresh_token.Token;

import io.reactivex.Observable;

public interface OAuthRefreshTokenManager<T extends Token>  {
    Observable<T> refreshToken();
    void onRefreshTokenError(Throwable throwable);
    void revoke();
}
