package app.noop;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import navigation.NavigationViewHandler;

/**
 * A shared handler that ignores every navigation view. The private constructor keeps INSTANCE as
 * the only instance.
 */
public class NoOpNavigationListener implements NavigationViewHandler {

    public static final NoOpNavigationListener INSTANCE = new NoOpNavigationListener();

    private NoOpNavigationListener() {}

    @Override
    public void handle(final NavigationView navigationView) {

    }
}
