package results;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Process-wide holder of the one listener that is told about authentication errors; the main
 * screen sets itself as that listener when it starts. Setting a new listener replaces the old one.
 */
public final class AuthErrorDispatcher {
    private static final AuthErrorDispatcher INSTANCE = new AuthErrorDispatcher();

    private volatile Consumer listener;

    private AuthErrorDispatcher() {
    }

    public static AuthErrorDispatcher getInstance() {
        return INSTANCE;
    }

    public void setListener(Consumer listener) {
        this.listener = listener;
    }
}
