package app.validation;

import android.util.Patterns;

/**
 * Tells whether a transfer error's text is itself a web address (the address that could not be
 * resolved).
 */
public class UrlValidator {

    public boolean isValid(Throwable error) {
        String text = error == null ? null : error.getMessage();
        return text != null && Patterns.WEB_URL.matcher(text).matches();
    }
}
