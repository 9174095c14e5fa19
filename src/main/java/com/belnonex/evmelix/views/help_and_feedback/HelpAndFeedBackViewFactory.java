/*
 * Gives the navigation framework HelpAndFeedBackView instances, pairing the Context captured at
 * construction with the token, container and previous view passed to each create call.
 */
package com.belnonex.evmelix.views.help_and_feedback;

import android.content.Context;

import com.sellalin.zuzik.navigationview.core.interfaces.NavigationView;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewContainer;
import com.sellalin.zuzik.navigationview.core.interfaces.NavigationViewFactory;

public class HelpAndFeedBackViewFactory implements NavigationViewFactory {
    private final Context context;

    public HelpAndFeedBackViewFactory(Context context) {
        this.context = context;
    }

    @Override
    public NavigationView create(Object token, NavigationViewContainer viewContainer, NavigationView previousView) {
        // A new view is built on every call; nothing is cached or reused.
        return new HelpAndFeedBackView(context, token, viewContainer, previousView);
    }
}
