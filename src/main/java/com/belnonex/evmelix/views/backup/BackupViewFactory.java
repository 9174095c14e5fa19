/*
 * Creates a BackupView for each navigation request. It passes the screen, container and
 * initializer through unchanged, together with the Context captured at construction.
 */
package com.belnonex.evmelix.views.backup;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

public class BackupViewFactory implements NavigationViewFactory {

    private final Context context;

    public BackupViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public NavigationView create(Object screen, NavigationViewContainer container, NavigationView initializer) {
        // A new view on every call; no instance is reused.
        return new BackupView(context, screen, container, initializer);
    }
}
