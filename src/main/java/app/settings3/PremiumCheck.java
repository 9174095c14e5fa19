/*
 * Kotlin Function0 that returns whatever isLoggedIn reports on the shared AccountManager instance.
 */
package app.settings3;

import session.AccountManager;

public final class PremiumCheck implements kotlin.jvm.functions.Function0<Boolean> {
    @Override
    public Boolean invoke() {
        return AccountManager.getInstance().isLoggedIn();
    }
}
