/*
 * Hands out token requests built from a client id, secret, response type and grant type fixed at
 * construction, plus a listener and token storage that the app component injects in the
 * constructor; each getTaskProvider call wraps all six in a new AuthorizationCodeRequest.
 */
package auth.token;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;
import app.di2.AppComponent;
import app.oauth2.GrantType;
import app.oauth2.ResponseType;
import app.task3.TaskProvider;
import app.task3.TaskProviderSource;

public class AuthorizationCodeFactory implements TaskProviderSource {

    private final String clientId;
    private final String clientSecret;
    private final ResponseType responseType;
    private final GrantType grantType;

    ApiClientWrapper tokenListener;
    OAuthTokenStorage store;

    AuthorizationCodeFactory(
            Context context,
            String clientId,
            String clientSecret,
            ResponseType responseType,
            GrantType grantType) {
        // Injection has to happen before any getTaskProvider call, because until then
        // tokenListener and store are still null when they are passed on.
        AppComponent.from(context).injectAuthorizationCodeFactory(this);
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.responseType = responseType;
        this.grantType = grantType;
    }

    @Override
    public TaskProvider getTaskProvider() {
        return new AuthorizationCodeRequest(
                this.clientId,
                this.clientSecret,
                this.responseType,
                this.grantType,
                this.tokenListener,
                this.store);
    }
}
