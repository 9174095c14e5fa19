/*
 * Adds nothing to DefaultTextWatcher and exposes one shared instance; the constructor is private.
 */
package com.belnonex.evmelix.core.views.stylized;

public class NullDefaultTextWatcher extends DefaultTextWatcher {
    public static final DefaultTextWatcher INSTANCE = new NullDefaultTextWatcher();

    private NullDefaultTextWatcher() {}
}
