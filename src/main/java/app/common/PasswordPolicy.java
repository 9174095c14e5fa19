package app.common;

import com.belnonex.evmelix.utils.Validator;

/**
 * Rule for a share link password: the one saving checks, Validator.validateSharePassword.
 */
public final class PasswordPolicy {
    private PasswordPolicy() {
    }

    public static boolean isValid(String password) {
        return Validator.validateSharePassword(password) == Validator.CORRECT;
    }
}
