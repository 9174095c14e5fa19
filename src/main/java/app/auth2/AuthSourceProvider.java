/*
 * Builds LoginRedirector objects from an AccessRespond and a Context. The Context comes from an
 * injected Provider, which is read afresh on each createSource call.
 */
package app.auth2;

import android.content.Context;
import access.restriction.AccessRespond;
import javax.inject.Provider;

public final class AuthSourceProvider {
    private final Provider contextProvider;

    public AuthSourceProvider(Provider scheduledItemProvider) {
        this.contextProvider = scheduledItemProvider;
    }

    public static AuthSourceProvider create(Provider scheduledItemProvider) {
        return new AuthSourceProvider(scheduledItemProvider);
    }

    public static LoginRedirector createSession(AccessRespond sessionExpiredCallback, Context context) {
        return new LoginRedirector(sessionExpiredCallback, context);
    }

    public LoginRedirector createSource(AccessRespond accessRespond) {
        // The provider's value is cast to Context, so a provider that supplies any other type
        // fails here with ClassCastException.
        return createSession(accessRespond, (Context) this.contextProvider.get());
    }
}
