/*
 * Turns a login's authorization code into a deferred token call. build fills the form parameters
 * once, then wraps the request in an ApiCall whose supplier creates the AuthApi service, waits for
 * the first response and transforms it. Unlike the two builders of the requests package, it sends
 * the redirect address and no client secret.
 */
package request;

import java.util.HashMap;
import java.util.Map;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import com.belnonex.evmelix.core.api.oath.gateway.GetAccessTokenResponseTransformer;

import app.oauth2.AuthApi;
import app.oauth2.GrantType;
import app.oauth2.ResponseType;
import oauth2.ApiCall;

/**
 * Builds the token request that trades the login's authorization code for the tokens (a
 * TokenEntity), naming the client and the redirect address the code was issued for.
 */
public class AccessTokenRequest {
    /**
     * Sent as the value of the parameter that responseType names, not under a fixed key.
     */
    private final String code;
    private final String clientId;
    private final String redirectUri;
    private final ResponseType responseType;
    private final GrantType grantType;
    private final ApiClientWrapper client;

    public AccessTokenRequest(String code, String clientId, String redirectUri,
                              ResponseType responseType, GrantType grantType, ApiClientWrapper client) {
        this.code = code;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.responseType = responseType;
        this.grantType = grantType;
        this.client = client;
    }

    public ApiCall build() {
        Map<String, String> params = new HashMap<>();
        params.put("client_id", clientId);
        params.put("redirect_uri", redirectUri);
        params.put("grant_type", grantType.getValue());
        // The code's key is the response type's value, so the caller chooses which token parameter
        // carries it.
        params.put(responseType.getValue(), code);
        GetAccessTokenResponseTransformer transformer = new GetAccessTokenResponseTransformer();
        // No request is sent here. The supplier runs when the ApiCall runs it, and blockingFirst
        // holds that thread until the first response arrives or rethrows its error.
        return new ApiCall(() -> transformer.transform(
                client.getClient().create(AuthApi.class).requestAccessToken(params).blockingFirst()));
    }
}
