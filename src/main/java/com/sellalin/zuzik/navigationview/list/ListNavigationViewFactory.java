/*
 * Builds ListNavigationView instances for a given token, container and parent. Each view receives
 * the application context, and all views created here share the history strategy and animation
 * provider passed to this factory.
 */
package com.sellalin.zuzik.navigationview.list;

import android.content.Context;
import android.content.ContextWrapper;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewHistoryStrategy;

public class ListNavigationViewFactory implements NavigationViewFactory {

    private final Context context;

    private final NavigationViewHistoryStrategy historyStrategy;

    private final AnimationProvider animationProvider;

    public ListNavigationViewFactory(Context context, NavigationViewHistoryStrategy historyStrategy, AnimationProvider animationProvider) {
        // Only the application context is kept, so views are built from it rather than from the
        // context passed in, such as an activity.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.historyStrategy = historyStrategy;
        this.animationProvider = animationProvider;
    }

    @Override
    public NavigationView create(Object token, NavigationViewContainer container, NavigationView parent) {
        // Creates a new view on every call; nothing is cached per token.
        final ListNavigationView view = new ListNavigationView(context, token, container, parent, historyStrategy, animationProvider);
        return view;
    }

}
