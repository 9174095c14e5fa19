/*
 * Dagger factory that builds a new AccountStateChecker on every get() call, around the Context its
 * provider yields.
 */
package offline;

import dagger.internal.Factory;

import android.content.Context;

public final class AccountStateCheckerProvider implements Factory {

    private final javax.inject.Provider contextProvider;

    public AccountStateCheckerProvider(javax.inject.Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AccountStateCheckerProvider create(javax.inject.Provider contextProvider) {
        return new AccountStateCheckerProvider(contextProvider);
    }

    public static AccountStateChecker newInstance(Context context) {
        return new AccountStateChecker(context);
    }

    @Override
    public AccountStateChecker get() {
        // The cast throws ClassCastException if the provider yields something other than a
        // Context.
        return newInstance((Context) this.contextProvider.get());
    }
}
