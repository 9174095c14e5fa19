/*
 * Callback that receives the refreshed token, or a failure with no details.
 */
package com.belnonex.evmelix.api.oauth.refresh_token;

public interface RefreshTokenManagerListener<T extends Token> {
    void onSuccess(T token);

    void onFail();
}
