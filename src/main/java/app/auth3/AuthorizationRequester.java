/*
 * Exchanges an authorization code for a token by building an AccessTokenRequest from the code and
 * the stored client settings. The request's Result is flattened into the returned Single. A
 * present value becomes the emitted TokenEntity, and an absent one turns into an error. The short
 * constructor fixes the grant type to AUTHORIZATION_CODE and the response type to CODE.
 */
package app.auth3;

import com.belnonex.evmelix.core.api.dal.TokenEntity;
import app.oauth2.GrantType;
import app.oauth2.ResponseType;
import app.webview.TokenResolver;
import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import request.AccessTokenRequest;
import session.Result;

public class AuthorizationRequester implements TokenResolver {
    private final String clientId;
    private final String redirectUri;
    private final ApiClientWrapper tokenConfig;
    private final GrantType grantType;
    private final ResponseType responseType;

    public AuthorizationRequester(String clientId, String redirectUri, ApiClientWrapper tokenConfig) {
        this(clientId, redirectUri, tokenConfig, GrantType.AUTHORIZATION_CODE, ResponseType.CODE);
    }

    public AuthorizationRequester(String clientId, String redirectUri, ApiClientWrapper tokenConfig,
                                  GrantType grantType, ResponseType responseType) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.tokenConfig = tokenConfig;
        this.grantType = grantType;
        this.responseType = responseType;
    }

    /**
     * A null value is the failure signal, whatever else the Result holds; a present value is cast
     * to TokenEntity.
     */
    private static SingleSource toResult(Result result) {
        if (result.getValue() != null)
            return Single.just((TokenEntity) result.getValue());
        else
            return Single.error(result.getError());
    }

    @Override
    public Single resolve(String code) {
        // The request is built when resolve is called; threading is left to the subscriber, as
        // AuthController does with io and main.
        return new AccessTokenRequest(code, clientId, redirectUri, responseType, grantType, tokenConfig)
                .build().toSingle()
                .flatMap(result -> toResult(result));
    }

}
