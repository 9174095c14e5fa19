/*
 * Wraps a refresh-token exchange in an RxJava Single. Each subscription runs refreshAsync, which
 * builds a request from the stored refresh token with refresh-token response and grant types. It
 * then checks that the store still holds a refresh token, reads the call's Result, and emits a
 * fresh TokenEntity copied from it. Any exception, including the RefreshTokenException thrown for
 * a missing token or a failed Result, is passed to errorMaybeSafely.
 */
package auth.token;

import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;
import com.belnonex.evmelix.core.api.dal.TokenEntity;
import oauth2.ApiCall;
import app.oauth2.GrantType;
import app.oauth2.ResponseType;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import requests.RefreshTokenRequestBuilder;
import session.Result;
import app.task3.TaskProvider;
import app.util.RxExtensionsKt;

class RefreshTokenRequest implements TaskProvider {

    private final String clientId;
    private final String clientSecret;
    private final ApiClientWrapper client;
    private final OAuthTokenStorage store;

    RefreshTokenRequest(String clientId, String clientSecret, ApiClientWrapper client, OAuthTokenStorage store) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.client = client;
        this.store = store;
    }

    @Override
    public Single<TokenEntity> getTask() {
        // Nothing runs until subscription, and each subscriber triggers a separate request on its
        // own thread.
        return Single.create(emitter -> refreshAsync(emitter));
    }

    private void refreshAsync(SingleEmitter sh) {
        try {
            TokenEntity tokenInfo = refreshToken();
            // The seven fields are copied into a new TokenEntity, so the emitted object is a plain
            // TokenEntity whatever class the Result held.
            RxExtensionsKt.successMaybeSafely(sh, new TokenEntity(
                    tokenInfo.getAccessToken(),
                    tokenInfo.getTokenType(),
                    tokenInfo.getExpiresIn(),
                    tokenInfo.getRefreshToken(),
                    tokenInfo.getScope(),
                    tokenInfo.getAlias(),
                    tokenInfo.getUserId()
            ));
        } catch (Exception e) {
            RxExtensionsKt.errorMaybeSafely(sh, e);
        }
    }

    private TokenEntity refreshToken() {
        RefreshTokenRequestBuilder builder = new RefreshTokenRequestBuilder(
                store.getRefreshToken(),
                clientId,
                clientSecret,
                ResponseType.REFRESH_TOKEN,
                GrantType.REFRESH_TOKEN,
                client);
        return checkTokenValid(builder.build());
    }

    private TokenEntity checkTokenValid(ApiCall call) {
        // This is checked before the Result is read, so an empty store ends in this exception
        // rather than a response.
        if (!store.hasRefreshToken()) {
            throw new RefreshTokenException("refresh token revoked or expired");
        }
        return parseTokenResponse(call);
    }

    private TokenEntity parseTokenResponse(ApiCall call) {
        Result result = call.getTask().getTask();
        if (result.getError() == null) {
            return (TokenEntity) result.getValue();
        }
        // The error's toString text becomes the exception message.
        throw new RefreshTokenException(result.getError().toString());
    }
}
