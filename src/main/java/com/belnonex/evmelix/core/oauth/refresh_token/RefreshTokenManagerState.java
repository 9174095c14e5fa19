/*
 * Immutable holder for the last token a successful refresh produced, used only within this
 * package.
 */
package com.belnonex.evmelix.core.oauth.refresh_token;

import com.belnonex.evmelix.api.oauth.refresh_token.Token;

class RefreshTokenManagerState<T extends Token> {
    final T lastSuccessToken;

    public RefreshTokenManagerState(T lastSuccessToken) {
        this.lastSuccessToken = lastSuccessToken;
    }
}
