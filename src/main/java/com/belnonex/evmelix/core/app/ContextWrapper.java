package com.belnonex.evmelix.core.app;

import android.content.Context;

/**
 * Gives access to an Android Context without tying callers to a concrete type.
 */
public interface ContextWrapper {
    /**
     * Returns the context
     *
     * @return {@link Context} instance
     */
    Context getContext();
}
