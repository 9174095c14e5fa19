/*
 * Thin wrapper over Android's Log. Its tag is the owner's simple class name, and messages are
 * built from String.format-style arguments through StringFormatter. A formatting failure is caught
 * and replaced by an error-level line, so a bad format string does not propagate out of d or w.
 */
package com.sellalin.zuzik.navigationview.core.log;

import android.util.Log;

public class Logger {
    private final StringFormatter stringFormatter;
    private final String tag;

    public static Logger create(Object owner) {
        return new Logger(owner);
    }

    private Logger(Object owner) {
        stringFormatter = new StringFormatter();
        this.tag = owner.getClass().getSimpleName();
    }

    public void d(String message, Object... format) {
        try {
            Log.d(tag, stringFormatter.format(message, format));
        } catch (StringFormatterException e) {
            Log.e(tag, "error logging message");
        }
    }

    public void w(String message, Object... format) {
        try {
            Log.w(tag, stringFormatter.format(message, format));
        } catch (StringFormatterException e) {
            Log.e(tag, "error logging message");
        }
    }
}
