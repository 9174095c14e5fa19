package requests;

import java.util.HashMap;
import java.util.Map;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.api.oauth.gateway.GetAccessTokenResponse;
import com.belnonex.evmelix.api.response.entity_response_transformer.ResponseTransformer;

import app.oauth2.AuthApi;
import app.oauth2.GrantType;
import app.oauth2.ResponseType;
import oauth2.ApiCall;

/**
 * The token request that both builders of this package send: the client's id and secret, the grant
 * and the refresh token; the builder's transformer reads the response.
 */
final class RefreshTokenCall {
    private RefreshTokenCall() {
    }

    static ApiCall of(String refreshToken, String clientId, String clientSecret, ResponseType responseType,
                      GrantType grantType, ApiClientWrapper client,
                      ResponseTransformer<GetAccessTokenResponse, ?> transformer) {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("client_secret", clientSecret);
        params.put("grant_type", grantType.getValue());
        params.put(responseType.getValue(), refreshToken);
        return new ApiCall(() -> transformer.transform(
                client.getClient().create(AuthApi.class).requestAccessToken(params).blockingFirst()));
    }
}
