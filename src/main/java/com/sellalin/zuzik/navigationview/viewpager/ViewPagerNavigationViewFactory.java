package com.sellalin.zuzik.navigationview.viewpager;

import android.content.Context;
import android.content.ContextWrapper;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.sellalin.zuzik.navigationview.viewpager.component.ComponentBuilder;

/**
 * Creates view pager navigation views; all of them share one component builder and build their
 * own component from it.
 */
public class ViewPagerNavigationViewFactory implements NavigationViewFactory {

    private final Context context;
    private final ComponentBuilder componentBuilder;

    public ViewPagerNavigationViewFactory(Context context, ComponentBuilder componentBuilder) {
        // The application context is kept, so the factory does not hold on to an activity.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.componentBuilder = componentBuilder;
    }

    @Override
    public NavigationView create(Object token, NavigationViewContainer container, NavigationView parent) {
        return new ViewPagerNavigationView(context, token, container, parent, componentBuilder);
    }
}
