package auth.token;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;

// Member injectors that the DI component uses to set the factory's dependencies.
public abstract class AuthorizationCodeFactoryInjector {

    /**
     * Sets the ApiClientWrapper field that the factory passes to requests as their client.
     */
    public static void setTokenListener(AuthorizationCodeFactory authorizationCodeFactory, ApiClientWrapper authenticationTokenListener) {
        authorizationCodeFactory.tokenListener = authenticationTokenListener;
    }

    /**
     * Sets the storage each request reads the refresh token from.
     */
    public static void setStore(AuthorizationCodeFactory authorizationCodeFactory, OAuthTokenStorage store) {
        authorizationCodeFactory.store = store;
    }
}
