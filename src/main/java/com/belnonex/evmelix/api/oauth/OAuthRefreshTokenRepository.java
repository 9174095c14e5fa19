package com.belnonex.evmelix.api.oauth;

import com.belnonex.evmelix.api.oauth.refresh_token.Token;

/**
 * Where a token of one kind is kept between app starts.
 */
public interface OAuthRefreshTokenRepository<T extends Token> {

    void saveToken(T token);

    T getToken();

    boolean hasToken();

    void clearToken();
}
