package app.common;

/**
 * Rule for a share link password: any non-empty text is accepted.
 */
public final class PasswordPolicy {
    private PasswordPolicy() {
    }

    public static boolean isValid(String password) {
        return password != null && !password.isEmpty();
    }
}
