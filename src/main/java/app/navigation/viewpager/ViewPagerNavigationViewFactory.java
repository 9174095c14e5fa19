/*
 * Creates a pager navigation view for each request. Every view uses the same application context
 * and component builder given here, and each view calls build on that builder for its own
 * configuration.
 */
package app.navigation.viewpager;

import android.content.Context;
import android.content.ContextWrapper;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;
import com.dorrero.develop.navigationview.viewpager.component.ComponentBuilder;

import navigation.ViewContainer;
import navigation.SearchScreenNavigationViewFactory;

public class ViewPagerNavigationViewFactory implements SearchScreenNavigationViewFactory {

    private final Context context;
    private final ComponentBuilder builder;

    public ViewPagerNavigationViewFactory(Context context, ComponentBuilder builder) {
        // Only the application context is kept, so the views created here do not hold on to the
        // context passed in.
        this.context = new ContextWrapper(context).getApplicationContext();
        this.builder = builder;
    }

    @Override
    public NavigationView createView(Object token, ViewContainer parent, NavigationView viewFactory) {
        return new ViewPagerNavigationView(context, token, parent, viewFactory, builder);
    }
}
