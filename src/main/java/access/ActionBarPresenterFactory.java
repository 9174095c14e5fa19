/*
 * Dagger-style factory that builds an AuthAccessPolicy from an OAuthTokenStorage taken from the
 * provider given at construction. get() does that lookup and hands the result to the static
 * newInstance, which callers may also use directly.
 */
package access;

import app.auth.OAuthTokenStorage;
import dagger.internal.Factory;

public final class ActionBarPresenterFactory implements Factory {
    private final javax.inject.Provider provider;

    public ActionBarPresenterFactory(javax.inject.Provider provider) {
        this.provider = provider;
    }

    public static ActionBarPresenterFactory create(javax.inject.Provider provider) {
        return new ActionBarPresenterFactory(provider);
    }

    public static AuthAccessPolicy newInstance(OAuthTokenStorage oAuthTokenStorage) {
        return new AuthAccessPolicy(oAuthTokenStorage);
    }

    @Override 
    public AuthAccessPolicy get() {
        return newInstance((OAuthTokenStorage) provider.get());
    }
}
