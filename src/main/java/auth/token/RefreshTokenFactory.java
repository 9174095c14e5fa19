/*
 * Hands out a new RefreshTokenRequest on each getTaskProvider call, built from the client id and
 * secret given at construction and the client and token storage that the app component injects.
 */
package auth.token;

import android.content.Context;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;
import app.backupconfig.ApiClientParameters;
import app.di2.AppComponent;
import app.task3.TaskProvider;
import app.task3.TaskProviderSource;

public class RefreshTokenFactory implements TaskProviderSource {

    private final String clientId;
    private final String clientSecret;
    ApiClientWrapper client;
    OAuthTokenStorage store;

    RefreshTokenFactory(Context context, String clientId, String clientSecret, ApiClientParameters urlParameters) {
        // This must run before getTaskProvider is called, or client and store are passed on as
        // null.
        AppComponent.from(context).injectRefreshTokenFactory(this);
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    @Override
    public TaskProvider getTaskProvider() {
        return new RefreshTokenRequest(clientId, clientSecret, client, store);
    }
}
