/*
 * Singleton NavigationViewListener, reached through INSTANCE, whose start and stop callbacks both
 * do nothing, so a view can be started and stopped with no reaction.
 */
package app.noop;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import navigation.NavigationViewListener;

public class NoOpNavigationViewListener implements NavigationViewListener {

    public static final NoOpNavigationViewListener INSTANCE = new NoOpNavigationViewListener();

    private NoOpNavigationViewListener() {}

    @Override
    public void onViewStarted(final NavigationView navigationView) {

    }

    @Override
    public void onViewStopped(final NavigationView navigationView) {

    }
}
