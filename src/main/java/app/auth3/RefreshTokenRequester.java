/*
 * Gets a new token from a refresh token, using the client id and secret read from
 * AnalyticsProvider at construction. resolve builds a request with REFRESH_TOKEN grant and
 * response types. Its Result becomes a Single that emits a PrivateTokenEntity when a value is
 * present and otherwise fails with the Result's error.
 */
package app.auth3;

import app.backupconfig.AnalyticsProvider;
import com.belnonex.evmelix.core.api.dal.PrivateTokenEntity;
import app.oauth2.GrantType;
import app.oauth2.ResponseType;
import app.webview.TokenLookup;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import requests.AuthorizationCodeRequestBuilder;
import session.Result;

public class RefreshTokenRequester implements TokenLookup {

    private final ApiClientWrapper tokenConfig;
    private final String clientSecret;
    private final String clientId;


    public RefreshTokenRequester(AnalyticsProvider config, ApiClientWrapper tokenConfig) {
        this.clientId = config.getClientId();
        this.clientSecret = config.getClientSecret();
        this.tokenConfig = tokenConfig;
    }

    /**
     * A null value means failure; a present value is cast to PrivateTokenEntity.
     */
    private static SingleSource toResult(Result result) {
        if (result.getValue() != null)
            return Single.just((PrivateTokenEntity) result.getValue());
        else
            return Single.error(result.getError());
    }

    @Override
    public Single resolve(String refreshToken) {
        return new AuthorizationCodeRequestBuilder(refreshToken, clientId, clientSecret, ResponseType.REFRESH_TOKEN, GrantType.REFRESH_TOKEN, tokenConfig)
                .build().toSingle()
                .flatMap(result -> toResult(result));
    }
}
