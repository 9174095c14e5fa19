package offline;

import Ap.e_2;

import android.content.Context;

public final class AccountStateCheckerProvider implements e_2 {

    /**
     * Reads the Context on every get(), so each call builds a new checker.
     */
    private final Qr.a_2 contextProvider;

    public AccountStateCheckerProvider(Qr.a_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static AccountStateCheckerProvider create(Qr.a_2 contextProvider) {
        return new AccountStateCheckerProvider(contextProvider);
    }

    public static AccountStateChecker newInstance(Context context) {
        return new AccountStateChecker(context);
    }

    @Override
    public AccountStateChecker get() {
        // The cast throws if the provider does not supply a Context.
        return newInstance((Context) this.contextProvider.get());
    }
}
