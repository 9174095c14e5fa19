package com.belnonex.evmelix.settings.presentation;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

/**
 * Creates a SettingsPreferenceView (the settings screen) with the Context given here rather than one taken from the container.
 */
public class SettingsViewFactory implements NavigationViewFactory {

    private final Context context;

    public SettingsViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public NavigationView create(Object viewArgument, NavigationViewContainer container, NavigationView parent) {
        return new SettingsPreferenceView(context, viewArgument, container, parent);
    }

}
