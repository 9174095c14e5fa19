/*
 * Interface for any object that can hand out an Android Context.
 */
package com.belnonex.evmelix.app;

import android.content.Context;

public interface ContextWrapper {
    Context getContext();
}
