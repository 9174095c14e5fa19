/*
 * Shared do-nothing content change listener, usable wherever a listener is required so callers
 * need no null checks.
 */
package com.sellalin.zuzik.itemsview.recyclerview.null_objects;

import com.sellalin.zuzik.itemsview.recyclerview.interfaces.ContentChangeListener;

public class NullContentChangeListener implements ContentChangeListener {

    public static final NullContentChangeListener INSTANCE = new NullContentChangeListener();

    /**
     * Private, so INSTANCE is the only object.
     */
    private NullContentChangeListener() {
    }

    @Override
    public void contentChanged() {
        // do nothing
    }
}
