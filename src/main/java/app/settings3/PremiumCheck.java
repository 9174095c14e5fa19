package app.settings3;

import session.AccountManager;

public final class PremiumCheck implements of.a_2 {
    @Override
    public Boolean invoke() {
        // Reports login state only, not any premium status, despite the class name.
        return AccountManager.getInstance().isLoggedIn();
    }
}
