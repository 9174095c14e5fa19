/*
 * Factory that builds a BackupNavigationView for each createView call; it keeps the Context given
 * at construction and passes it, along with the host, container and parent, to every new view.
 */
package com.belnonex.evmelix.backup.view;

import android.content.Context;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import navigation.ViewContainer;
import navigation.SearchScreenNavigationViewFactory;

public class BackupViewFactory implements SearchScreenNavigationViewFactory {
    private final Context context;

    public BackupViewFactory(Context context) {
        this.context = context;
    }

    /**
     * Returns a new view on every call; nothing is cached or reused.
     */
    @Override
    public NavigationView createView(Object host,
                                 ViewContainer container, NavigationView parent) {
        return new BackupNavigationView(context, host, container, parent);
    }
}
