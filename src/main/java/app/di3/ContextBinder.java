/*
 * Produces a NavigationViewFactory bound to the given Android Context.
 */
package app.di3;

import android.content.Context;

import app.filemanager.NavigationViewFactory;

public interface ContextBinder {
    NavigationViewFactory create(Context context);
}
