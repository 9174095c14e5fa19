package app.auth2;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import access.restriction.AccessRespond;

/**
 * Adapts AuthSourceProvider to the AuthSource interface so it can be injected as a factory.
 */
public final class AuthSourceFactory implements AuthSource {
    private final AuthSourceProvider factory;

    AuthSourceFactory(AuthSourceProvider orderRouteIterator) {
        this.factory = orderRouteIterator;
    }

    public static Provider create(AuthSourceProvider orderRouteIterator) {
        // The instance is wrapped by InstanceFactory.create before being handed out, so callers receive a Provider, not
        // this class.
        return InstanceFactory.create(new AuthSourceFactory(orderRouteIterator));
    }

    @Override
    public LoginRedirector createSource(AccessRespond accessRespond) {
        return this.factory.createSource(accessRespond);
    }
}
