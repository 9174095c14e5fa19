/*
 * Wraps String.format and turns any exception it throws into a checked StringFormatterException,
 * so callers must handle a formatting failure.
 */
package com.sellalin.zuzik.navigationview.core.log;

final class StringFormatter {
    public String format(String message, Object... format) throws StringFormatterException {
        try {
            return String.format(message, format);
        } catch (Exception e) {
            throw new StringFormatterException();
        }
    }
}
