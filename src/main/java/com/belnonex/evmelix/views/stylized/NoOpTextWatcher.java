/*
 * Shared stateless TextWatcherAdapter that keeps the empty callbacks, used as the default watcher.
 */
package com.belnonex.evmelix.views.stylized;

public class NoOpTextWatcher extends TextWatcherAdapter {

    public static final TextWatcherAdapter INSTANCE = new NoOpTextWatcher();

    private NoOpTextWatcher() {
        // Do nothing
    }
}
