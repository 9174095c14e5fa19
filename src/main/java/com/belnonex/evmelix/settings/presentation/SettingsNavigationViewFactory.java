/*
 * Builds a SettingsNavigationView on each createView call, using the context given at construction
 * and passing container, config and parent through unchanged. The container must be a
 * SettingsView.
 */
package com.belnonex.evmelix.settings.presentation;

import navigation.ViewContainer;
import navigation.SearchScreenNavigationViewFactory;

import android.content.Context;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

public class SettingsNavigationViewFactory implements SearchScreenNavigationViewFactory {

    private final Context context;

    public SettingsNavigationViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public NavigationView createView(Object container, ViewContainer config, NavigationView parent) {
        return new SettingsNavigationView(context, container, config, parent);
    }
}
