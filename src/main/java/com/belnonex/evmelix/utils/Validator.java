/*
 * Gives text input an integer verdict, one of three result codes, by checking its length and
 * matching it against a regular expression.
 */
package com.belnonex.evmelix.utils;

import java.util.regex.Pattern;

public class Validator {

    /**
     * Callers compare results against these three codes.
     */
    public final static int TOO_SHORT = 0;
    public final static int INVALID = 1;
    public final static int CORRECT = 2;

    private static final String SHARE_PASSWORD_PATTERN = "^[a-zA-Z0-9!#$%&()*+,:;<>=?@^_{|}~.\\[\\-\\/\\]]{6,20}$";

    public Validator() {
        throw new AssertionError();
    }

    public static boolean isBlankText(String text) {
        // An empty string matches and gives true.
        return text.matches("^\\s*$");
    }

    /**
     * This method never returns TOO_SHORT; the 6 to 20 length limit is in the pattern, so a
     * 5-character password gives INVALID.
     */
    public static int validateSharePassword(String password) {
        Pattern passwordPattern = Pattern.compile(SHARE_PASSWORD_PATTERN);
        if (!passwordPattern.matcher(password).matches()) {
            return INVALID;
        }
        return CORRECT;
    }

    public static int validate(String text, int minLength, String validationPattern) {
        // Length is checked before the pattern, so short text gives TOO_SHORT even if it would
        // also fail the pattern.
        if (text.length() < minLength) {
            return TOO_SHORT;
        }
        // The pattern is compiled again on every call, and matches() requires the whole text to
        // match.
        Pattern pattern = Pattern.compile(validationPattern);
        if (!pattern.matcher(text).matches()) {
            return INVALID;
        }
        return CORRECT;
    }
}
