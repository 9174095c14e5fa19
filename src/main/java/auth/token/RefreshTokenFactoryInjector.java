package auth.token;

import com.belnonex.evmelix.api.connection.apiclient.ApiClientWrapper;
import app.auth.OAuthTokenStorage;

// Member injectors that the DI component uses to set the factory's dependencies.
public abstract class RefreshTokenFactoryInjector {

    /**
     * Assigns the package-private client field directly.
     */
    public static void setClient(RefreshTokenFactory refreshTokenFactory, ApiClientWrapper client) {
        refreshTokenFactory.client = client;
    }

    /**
     * Assigns the package-private store field directly.
     */
    public static void setStore(RefreshTokenFactory refreshTokenFactory, OAuthTokenStorage store) {
        refreshTokenFactory.store = store;
    }
}
