/*
 * Singleton ChildrenChangedListener, reached through INSTANCE, that ignores every children change
 * reported for any navigation view.
 */
package app.noop;

import com.dorrero.develop.navigationview.core.interfaces.NavigationView;

import navigation.ChildrenChangedListener;

public class NoOpNavigationListener implements ChildrenChangedListener {

    public static final NoOpNavigationListener INSTANCE = new NoOpNavigationListener();

    private NoOpNavigationListener() {}

    @Override
    public void onChildrenChanged(final NavigationView navigationView) {

    }
}
