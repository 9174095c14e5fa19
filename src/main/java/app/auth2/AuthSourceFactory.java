package app.auth2;

import Ap.f_2;
import Ap.i_2;
import access.restriction.AccessRespond;

/**
 * Adapts AuthSourceProvider to the AuthSource interface so it can be injected as a factory.
 */
public final class AuthSourceFactory implements AuthSource {
    private final AuthSourceProvider factory;

    AuthSourceFactory(AuthSourceProvider orderRouteIterator) {
        this.factory = orderRouteIterator;
    }

    public static i_2 create(AuthSourceProvider orderRouteIterator) {
        // The instance is wrapped by f_2.a before being handed out, so callers receive an i_2, not
        // this class.
        return f_2.a(new AuthSourceFactory(orderRouteIterator));
    }

    @Override
    public LoginRedirector createSource(AccessRespond accessRespond) {
        return this.factory.createSource(accessRespond);
    }
}
