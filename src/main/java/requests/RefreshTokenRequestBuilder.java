/*
 * Passes its fields unchanged to RefreshTokenCall, so it sends the same parameters as
 * AuthorizationCodeRequestBuilder. The two differ only in the response reader: a
 * GetAccessTokenResponseTransformer here, the private one there.
 */
package requests;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.oath.gateway.GetAccessTokenResponseTransformer;

import app.oauth2.GrantType;
import app.oauth2.ResponseType;
import oauth2.ApiCall;

/**
 * Builds the token request that trades a refresh token for a new set of tokens (a TokenEntity).
 */
public class RefreshTokenRequestBuilder {
    private final String refreshToken;
    private final String clientId;
    private final String clientSecret;
    private final ResponseType responseType;
    private final GrantType grantType;
    private final ApiClientWrapper client;

    public RefreshTokenRequestBuilder(String refreshToken, String clientId, String clientSecret,
                                      ResponseType responseType, GrantType grantType, ApiClientWrapper client) {
        this.refreshToken = refreshToken;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.responseType = responseType;
        this.grantType = grantType;
        this.client = client;
    }

    public ApiCall build() {
        // Unlike the private-folder builder, this transformer is built without the refresh token.
        return RefreshTokenCall.of(refreshToken, clientId, clientSecret, responseType, grantType, client,
                new GetAccessTokenResponseTransformer());
    }
}
