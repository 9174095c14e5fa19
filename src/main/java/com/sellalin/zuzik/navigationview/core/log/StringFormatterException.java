/*
 * Checked exception with a fixed message, signalling that formatting a log message failed.
 */
package com.sellalin.zuzik.navigationview.core.log;

final class StringFormatterException extends Exception {
    StringFormatterException() {
        super("StringFormatterException");
    }
}
