/*
 * Exchanges the stored refresh token for a PrivateTokenEntity inside an RxJava Single. On each
 * subscription, exchangeAsync reads the refresh token, requestToken builds the API call,
 * checkTokenValid confirms that the store still holds a refresh token, and parseTokenResponse
 * reads the Result and casts its value. Every exception on that path reaches the subscriber as
 * onError.
 */
package auth.token;

import com.belnonex.evmelix.api.oauth.refresh_token.RefreshTokenException;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import oauth2.ApiCall;
import app.oauth2.GrantType;
import app.oauth2.ResponseType;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import requests.AuthorizationCodeRequestBuilder;
import session.Result;
import app.task3.TaskProvider;

class AuthorizationCodeRequest implements TaskProvider {

    private final String clientId;
    private final String clientSecret;

    private final ResponseType responseType;
    private final GrantType grantType;
    private final ApiClientWrapper client;
    private final OAuthTokenStorage store;

    AuthorizationCodeRequest(
            String clientId,
            String clientSecret,
            ResponseType responseType,
            GrantType grantType,
            ApiClientWrapper client,
            OAuthTokenStorage store) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.grantType = grantType;
        this.responseType = responseType;
        this.client = client;
        this.store = store;
    }

    @Override
    public Single<PrivateTokenEntity> getTask() {
        // Single.create runs nothing until it is subscribed, and every subscription performs its
        // own request on the subscribing thread.
        return Single.create(emitter -> exchangeAsync(emitter));
    }

    private void exchangeAsync(SingleEmitter<PrivateTokenEntity> sh) {
        try {
            if (!sh.isDisposed()) {
                sh.onSuccess(requestToken(this.store.getRefreshToken()));
            }
        } catch (Exception e) {
            // Skipping onError once the subscriber has disposed keeps RxJava from routing the
            // exception to RxJavaPlugins as undeliverable.
            if (!sh.isDisposed()) {
                sh.onError(e);
            }
        }
    }

    private PrivateTokenEntity requestToken(String refreshToken) {
        AuthorizationCodeRequestBuilder builder = new AuthorizationCodeRequestBuilder(
                refreshToken,
                clientId,
                clientSecret,
                this.responseType,
                this.grantType,
                client);
        return checkTokenValid(builder.build());
    }

    private PrivateTokenEntity checkTokenValid(ApiCall call) {
        // When no refresh token is stored, no result is read from the call and the subscriber gets
        // this RefreshTokenException instead.
        if (!store.hasRefreshToken()) {
            throw new RefreshTokenException("refresh token revoked or expired");
        }
        return parseTokenResponse(call);
    }

    private PrivateTokenEntity parseTokenResponse(ApiCall call) {
        Result result = call.getTask().getTask();
        if (result.getError() == null) {
            return (PrivateTokenEntity) result.getValue();
        }
        // A failed Result becomes a RefreshTokenException whose message is the error's toString
        // text.
        throw new RefreshTokenException(result.getError().toString());
    }
}
