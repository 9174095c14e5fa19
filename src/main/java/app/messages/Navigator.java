package app.messages;

import app.builder.ErrorMessage;

/**
 * Decides whether and when a built message is shown for the given argument (e.g. the error it
 * reports).
 */
public interface Navigator<T> {
    void navigate(ErrorMessage message, T argument);
}
